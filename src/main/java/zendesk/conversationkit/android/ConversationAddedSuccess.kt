/*
 * Carries the Conversation that was added as a ConversationKitResult, and equality, hashing and
 * the string form all come from that one Conversation, so results for equal conversations behave
 * alike in sets and maps.
 */
package zendesk.conversationkit.android

import app.serialization.Conversation

class ConversationAddedSuccess(val conversation: Conversation) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConversationAddedSuccess) return false

        if (conversation != other.conversation) return false

        return true
    }
    override fun hashCode(): Int {
        return conversation.hashCode()
    }

    override fun toString(): String {
        return "ConversationAddedSuccess(conversation=$conversation)"
    }
}
