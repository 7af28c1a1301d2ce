package zendesk.messaging.android.internal.conversationscreen

/**
 * Resends the failed message in the given conversation. The event must be a ResendFailedMessage or
 * the cast throws.
 */
suspend fun ConversationActionCoroutine(
    viewModel: ConversationScreenViewModel,
    conversationScreenAction: ConversationScreenEvent,
    conversationId: String
) {
    val conversationStore = viewModel.repository
    conversationStore.conversationKit.resendMessage(
        (conversationScreenAction as ResendFailedMessage).failedMessage,
        conversationId
    )
}
