/*
 * Screen event holding text to send, an optional payload, metadata and the input mode, for one
 * conversation.
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class SendTextMessage(
    val textMessage: String,
    val payload: String?,
    val metadata: Map<String, Any>,
    val conversationId: String,
    val messageSource: InputMode
): ConversationScreenEvent()
