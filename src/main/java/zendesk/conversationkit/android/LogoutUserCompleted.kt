/*
 * Result value holding one ConversationKitEvent, compared by value as a data class.
 */
package zendesk.conversationkit.android

data class LogoutUserCompleted(val result: ConversationKitEvent) : ConversationKitResult()
