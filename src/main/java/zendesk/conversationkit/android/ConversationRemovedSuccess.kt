/*
 * Reports a removed conversation by its id string alone, and two results are equal and hash alike
 * whenever the ids match, for example two results both built with "c1".
 */
package zendesk.conversationkit.android

class ConversationRemovedSuccess(val conversationId: String) : ConversationKitResult() {
    override fun toString(): String {
        return "ConversationRemovedSuccess(conversationId=$conversationId)"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConversationRemovedSuccess) return false

        if (conversationId != other.conversationId) return false

        return true
    }
    override fun hashCode(): Int {
        return conversationId.hashCode()
    }
}
