package zendesk.conversationkit.android

/**
 * What ConversationKit reports: an event its listeners receive (the subclasses beside this file),
 * or the outcome of one call, Success or Failure.
 */
abstract class ConversationKitResult {
    data class Success<T>(val value: T) : ConversationKitResult()

    data class Failure(val cause: Throwable) : ConversationKitResult()
}
