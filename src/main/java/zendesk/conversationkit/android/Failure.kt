/*
 * Wraps a Throwable as a ConversationKitEvent rather than a ConversationKitResult, and equality
 * and hashing defer to the cause, while toString embeds the cause's own string form.
 */
package zendesk.conversationkit.android

class Failure constructor(
    val cause: Throwable
) : ConversationKitEvent() {

    init {
        cause.message
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Failure) return false

        if (cause != other.cause) return false

        return true
    }
    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "Failure(cause=$cause)"
    }
}
