/*
 * Action carrying a list of form fields, the form message and the conversation id.
 */
package zendesk.messaging.android.internal.conversationscreen

import ak.FormMessage as FormMessageContainer

internal data class SendFormResponse(
    val fields: List<*>,
    val formMessageContainer: FormMessageContainer,
    val conversationId: String,
) : ConversationScreenAction()
