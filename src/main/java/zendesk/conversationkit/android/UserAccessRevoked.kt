package zendesk.conversationkit.android

/**
 * Reports revoked user access as a ConversationKitResult holding its Throwable, and equality
 * defers to that Throwable, which unless overridden compares by identity.
 */
class UserAccessRevoked(val cause: Throwable) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserAccessRevoked) return false

        if (cause != other.cause) return false

        return true
    }
    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "UserAccessRevoked(cause=$cause)"
    }
}
