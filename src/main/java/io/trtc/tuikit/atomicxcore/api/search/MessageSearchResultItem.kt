/*
 * Holds one conversation's message search hits: its ID, display name, avatar URL, a hit count and
 * the matched messages. Equality, hashing and toString cover all five fields in the same order, so
 * two items are equal only when every field, including the message list, matches.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

data class MessageSearchResultItem(
    var conversationID: String,
    var conversationShowName: String,
    var conversationAvatarURL: String,
    var messageCount: Int,
    var messageList: List<MessageInfo>
) {
    override fun toString(): String {
        return "MessageSearchResultItem(" +
                "conversationID=$conversationID, " +
                "conversationShowName=$conversationShowName, " +
                "conversationAvatarURL=$conversationAvatarURL, " +
                "messageCount=$messageCount, " +
                "messageList=$messageList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSearchResultItem) return false
        if (conversationID != other.conversationID) return false
        if (conversationShowName != other.conversationShowName) return false
        if (conversationAvatarURL != other.conversationAvatarURL) return false
        if (messageCount != other.messageCount) return false
        // List equality compares element by element in order, using MessageInfo's own equals.
        if (messageList != other.messageList) return false
        return true
    }

    override fun hashCode(): Int {
        // Starting at 0 and multiplying by 31 before adding each field makes the hash depend on
        // field order. Because the fields are var, changing one after the item is stored in a
        // hash-based collection changes its hash.
        var result = 0
        result = 31 * result + conversationID.hashCode()
        result = 31 * result + conversationShowName.hashCode()
        result = 31 * result + conversationAvatarURL.hashCode()
        result = 31 * result + messageCount
        result = 31 * result + messageList.hashCode()
        return result
    }
}
