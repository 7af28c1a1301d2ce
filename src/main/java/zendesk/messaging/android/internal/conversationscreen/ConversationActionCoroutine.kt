/*
 * Resends the failed message's file to the given conversation through the view model's repository;
 * the action must be a ResendFailedMessage, or the cast throws.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun ConversationActionCoroutine(
    viewModel: ConversationScreenViewModel,
    conversationScreenAction: ConversationScreenEvent,
    conversationId: String
) {
    val conversationStore = viewModel.conversationScreenRepository
    conversationStore.conversationKit.sendFile(
        (conversationScreenAction as ResendFailedMessage).failedMessage,
        conversationId
    )
}
