/*
 * Result value holding one action id string, compared by value as a data class.
 */
package zendesk.conversationkit.android

data class PostbackSuccess(val actionId: String) : ConversationKitResult()
