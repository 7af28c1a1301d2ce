/*
 * Carries a new ConnectionState as a ConversationKitResult, and equality and hashing go only by
 * that state, so two reports of the same state compare equal.
 */
package zendesk.conversationkit.android

class ConnectionStatusChanged(
    val connectionStatus: ConnectionState,
) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConnectionStatusChanged) return false

        return connectionStatus == other.connectionStatus
    }
    override fun hashCode(): Int {
        return connectionStatus.hashCode()
    }

    override fun toString(): String {
        return "ConnectionStatusChanged(connectionStatus=$connectionStatus)"
    }
}
