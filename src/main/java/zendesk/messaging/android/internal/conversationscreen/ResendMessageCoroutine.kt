/*
 * Resends the message held by a RetryMessage event as a media message to the view model's current
 * conversation. Any other event type makes invoke throw ClassCastException.
 */
package zendesk.messaging.android.internal.conversationscreen

internal class ResendMessageCoroutine(
    private val model: ConversationScreenViewModel,
    private val conversationScreenAction: ConversationScreenEvent
) {
    suspend fun invoke() {
        model.conversationScreenRepository.conversationKit.sendMediaMessage(
            model.getConversationId(),
            (conversationScreenAction as RetryMessage).message
        )
    }
}
