package zendesk.messaging.android.internal.conversationscreen

private suspend fun ConversationScreenViewModel.refreshConversation() {
    // Hands the refresh entirely to the store.
    store.refreshMessages()
}
