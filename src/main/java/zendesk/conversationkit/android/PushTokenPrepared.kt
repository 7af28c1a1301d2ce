/*
 * Carries a push notification token string as a ConversationKitResult, and equality and hashing go
 * only by the token, while toString prints that token in full.
 */
package zendesk.conversationkit.android

class PushTokenPrepared(
    val pushNotificationToken: String,
) : ConversationKitResult() {
    override fun toString(): String {
        return "PushTokenPrepared(pushNotificationToken=$pushNotificationToken)"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PushTokenPrepared) return false

        if (pushNotificationToken != other.pushNotificationToken) return false

        return true
    }
    override fun hashCode(): Int {
        return pushNotificationToken.hashCode()
    }
}
