/*
 * Result value holding the Throwable named cause, compared by value as a data class.
 */
package zendesk.conversationkit.android

data class PostbackFailure(val cause: Throwable) : ConversationKitResult()
