/*
 * Reports a failed conversation update as a ConversationKitResult holding its Throwable, and
 * equality defers to that Throwable, which unless overridden compares by identity, not by message.
 */
package zendesk.conversationkit.android

class ConversationUpdatedFailure(val cause: Throwable) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConversationUpdatedFailure) return false

        if (cause != other.cause) return false

        return true
    }
    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "ConversationUpdatedFailure(cause=$cause)"
    }
}
