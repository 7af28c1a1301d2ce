package zendesk.conversationkit.android

import app.serialization.EssentialMessageData

/**
 * Pairs a conversation id with the EssentialMessageData message it carries, as a
 * ConversationKitResult, and both values must match for two instances to be equal.
 */
class UserServedByAgent(val conversationId: String, val message: EssentialMessageData) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserServedByAgent) return false

        if (message != other.message) return false
        if (conversationId != other.conversationId) return false

        return true
    }
    override fun hashCode(): Int {
        // Starts from the message hash although the id comes first in the constructor, for example
        // a message hash of 1 and an id hash of 2 give 31*1+2 = 33.
        var result = message.hashCode()
        result = 31 * result + conversationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserServedByAgent(message=$message, conversationId=$conversationId)"
    }
}
