/*
 * Holds the chat items, load-more status and theme for one render of the conversations list.
 */
package app.conversations

import conversation.ChatItem
import ak.LoadState2 as LoadMoreStatus
import ak.MessagingTheme

data class ConversationsListState(
    val conversations: List<ChatItem>,
    val loadMoreStatus: LoadMoreStatus,
    val messagingTheme: MessagingTheme
)
