/*
 * Unpacks EglCore's five positional slots into typed conversations-list settings.
 */
package app.conversations

import conversation.ConversationItem
import conversation.LoadMore as LoadMoreItem
import ak.LoadState2 as LoadMoreStatus
import core.EglCore

class ConversationsListConfig(builder: EglCore) {
    /**
     * Function-type casts check only the arity at runtime, so a mismatched argument type fails
     * later, when the callback runs.
     */
    val onItemClick: (ConversationItem) -> Unit = builder.first as (ConversationItem) -> Unit
    val onItemAction: (LoadMoreItem) -> Unit = builder.second as (LoadMoreItem) -> Unit
    val loadMoreStatus: LoadMoreStatus = builder.third as LoadMoreStatus
    val onRetry: () -> Unit = builder.fourth as () -> Unit
    val state: ConversationsListState = builder.fifth as ConversationsListState
}
