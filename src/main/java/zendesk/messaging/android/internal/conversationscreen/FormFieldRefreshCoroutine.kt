package zendesk.messaging.android.internal.conversationscreen

private suspend fun ConversationFragment.refresh() {
    // Does nothing while coordinator is null.
    coordinator?.let { it.collectScreenState(it.conversationScreenViewModel) }
}
