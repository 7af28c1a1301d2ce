/*
 * Removes a failed message from a conversation by passing the message and the conversation id to
 * the repository client. invoke suspends until that call returns.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.serialization.EssentialMessageData

internal class RemoveFailedMessageCoroutine(
    private val model: ConversationScreenViewModel,
    private val message: EssentialMessageData,
    private val conversationId: String
) {
    suspend fun invoke() {
        model.conversationRepository.client.removeFailedMessage(message, conversationId)
    }
}
