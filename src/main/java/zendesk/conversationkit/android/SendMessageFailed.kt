package zendesk.conversationkit.android

/**
 * Reports a failed message send as a ConversationKitResult holding its Throwable, and equality
 * defers to that Throwable, which unless overridden compares by identity.
 */
class SendMessageFailed(val cause: Throwable) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SendMessageFailed) return false

        if (cause != other.cause) return false

        return true
    }
    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "SendMessageFailed(cause=$cause)"
    }
}
