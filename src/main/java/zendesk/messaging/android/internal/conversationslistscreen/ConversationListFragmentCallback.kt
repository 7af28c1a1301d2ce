/*
 * Handles entries clicked in the conversation list, with the index set at construction choosing
 * the handler. Index 0 expects a conversation item, sends a dismiss event and opens that
 * conversation by id. Any other index expects a load-more entry and sends a select event, then a
 * refresh event.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import conversation.ConversationItem
import conversation.LoadMore as LoadMoreItem

internal class ConversationListFragmentCallback(private val fragment: ConversationListFragment, private val callbackIndex: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        when (callbackIndex) {
            0 -> {
                val conversationItem = entry as ConversationItem
                fragment.conversationsListScreenViewModel.onEvent(ConversationsListDismissEvent.INSTANCE)
                ConversationListFragment.openConversation(fragment, conversationItem.id)
            }
            else -> {
                // The cast only checks the type, and a different type throws; the entry is not
                // used afterwards.
                entry as LoadMoreItem
                fragment.conversationsListScreenViewModel.onEvent(ConversationsListSelectEvent.INSTANCE)
                fragment.conversationsListScreenViewModel.onEvent(ConversationsListRefreshEvent.INSTANCE)
            }
        }
    }
}
