/*
 * Immutable holder for one conversation's display data: names, title, avatar URL, latest message
 * with a nullable owner, unread count and seven Int colors.
 */
package conversation

import java.util.Date

/**
 * As a data class, equals and copy cover all seventeen properties; dateTimeStamp is also passed up
 * to the ChatItem constructor.
 */
data class ConversationItem(

    override val id: String
    ,override val dateTimeStamp: Date?
    ,val formattedDateTimeStampString: String
    ,val participantName: String
    ,val conversationTitle: String
    ,val avatarUrl: String
    ,val latestMessage: String
    ,val latestMessageOwner: String?
    ,val unreadMessages: Int
    ,val accessibilityTitle: String
    ,val unreadMessagesCountBackgroundColor: Int
    ,val unreadMessagesCountTextColor: Int
    ,val dateTimestampTextColor: Int
    ,val lastMessageTextColor: Int
    ,val conversationParticipantsTextColor: Int
    ,val conversationTitleTextColor: Int
    ,val conversationCellDividerColor: Int

) : ChatItem(dateTimeStamp)
