/*
 * Screen event carrying a postback's action id and text for one conversation.
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class SendPostbackMessage(
    val conversationId: String,
    val actionId: String,
    val text: String
) : ConversationScreenEvent() {
}
