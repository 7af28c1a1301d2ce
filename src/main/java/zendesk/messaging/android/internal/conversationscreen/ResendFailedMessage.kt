/*
 * A screen event that carries a failed message and the id of the conversation it belongs to.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.serialization.EssentialMessageData

internal data class ResendFailedMessage(
    val failedMessage: EssentialMessageData,
    val conversationId : String
) : ConversationScreenEvent()
