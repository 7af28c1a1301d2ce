/*
 * Result value holding essential message data plus its conversation id, compared by value.
 */
package zendesk.conversationkit.android

import app.serialization.EssentialMessageData

data class MessageUpdated(
    val message: EssentialMessageData,
    val conversationId: String
) : ConversationKitResult()
