package zendesk.messaging.android.internal.conversationscreen

internal class ViewModelRefreshCollector(private val viewModel: ConversationScreenViewModel) {
    suspend fun run() {
        // Suspends until the store's refresh returns.
        viewModel.store.refreshMessages()
    }
}
