/*
 * Pairs the ConversationKitEvent that came out of a push token update with the token it concerns.
 * Equality needs both the event and the token to match, and the hash mixes both.
 */
package zendesk.conversationkit.android

class PushTokenUpdateResult(
    val result: ConversationKitEvent,
    val pushNotificationToken: String
) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PushTokenUpdateResult) return false

        if (result != other.result) return false
        if (pushNotificationToken != other.pushNotificationToken) return false

        return true
    }
    override fun hashCode(): Int {
        // Named result1 because result already names the property, it starts from the event's hash
        // and adds the token's, for example 3 and 4 give 31*3+4 = 97.
        var result1 = result.hashCode()
        result1 = 31 * result1 + pushNotificationToken.hashCode()
        return result1
    }
    override fun toString(): String {
        return "PushTokenUpdateResult(result=$result, pushNotificationToken=$pushNotificationToken)"
    }
}
