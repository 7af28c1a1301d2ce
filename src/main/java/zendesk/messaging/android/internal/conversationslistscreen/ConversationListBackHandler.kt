/*
 * Turns a fixed index, chosen at construction, into one conversation-list action each time it is
 * invoked. Index 0 forwards a system back press to the hosting activity, indexes 1 to 4 send
 * retry, search, refresh or load events, and any other index sends a scroll event.
 */
package zendesk.messaging.android.internal.conversationslistscreen

internal class ConversationListBackHandler(private val fragment: ConversationListFragment, private val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> fragment.conversationsListScreenViewModel.onEvent(ConversationsListRetryEvent.INSTANCE)
            2 -> fragment.conversationsListScreenViewModel.onEvent(ConversationsListSearchEvent.INSTANCE)
            3 -> fragment.conversationsListScreenViewModel.onEvent(ConversationsListRefreshEvent.INSTANCE)
            4 -> fragment.conversationsListScreenViewModel.onEvent(ConversationsListLoadEvent.INSTANCE)
            else -> fragment.conversationsListScreenViewModel.onEvent(ConversationsListScrollEvent.INSTANCE)
        }
    }
}
