/*
 * Routes a list item to one of the adapter's two callbacks, chosen by a type fixed at
 * construction.
 */
package app.conversations

import conversation.ConversationItem
import conversation.LoadMore as LoadMoreItem
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListAdapter

class ConversationsListCallbacks(val adapter: ConversationsListAdapter, val type: Int) : Function1<Any, Unit> {
    // The type selects which adapter callback receives the item
    override fun invoke(item: Any) {
        // Every type except 1 goes to a, whose cast expects a ConversationItem.
        when (type) {
            0 -> adapter.a.invoke(item as ConversationItem)
            1 -> adapter.b.invoke(item as LoadMoreItem)
            else -> adapter.a.invoke(item as ConversationItem)
        }
    }
}
