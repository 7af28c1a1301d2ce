package zendesk.messaging.android.internal.conversationscreen

internal class ViewModelRefreshCollector(private val viewModel: ConversationScreenViewModel) {
    suspend fun run() {
        // Suspends until the repository refresh returns.
        viewModel.store.repository.refresh()
    }
}
