/*
 * Carries the changed Conversation as a ConversationKitResult, and equality, hashing and the
 * string form all come from that one Conversation, so two updates with equal conversations compare
 * equal.
 */
package zendesk.conversationkit.android

import app.serialization.Conversation

class ConversationUpdated(val conversation: Conversation) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConversationUpdated) return false

        if (conversation != other.conversation) return false

        return true
    }
    override fun hashCode(): Int {
        return conversation.hashCode()
    }

    override fun toString(): String {
        return "ConversationUpdated(conversation=$conversation)"
    }
}
