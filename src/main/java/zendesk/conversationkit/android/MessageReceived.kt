/*
 * Result value pairing essential message data with the id of its conversation.
 */
package zendesk.conversationkit.android

import app.serialization.EssentialMessageData

data class MessageReceived(
    val message: EssentialMessageData,
    val conversationId: String
) : ConversationKitResult()
