/*
 * Delivers a batch of EssentialMessageData for one conversation id as a ConversationKitResult. Two
 * instances are equal only when both the lists, compared element by element in order, and the ids
 * match.
 */
package zendesk.conversationkit.android

import app.serialization.EssentialMessageData

class LoadMoreMessages(
        val listOfMessages: List<EssentialMessageData>,
        val conversationId: String
) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadMoreMessages) return false

        if (listOfMessages != other.listOfMessages) return false
        if (conversationId != other.conversationId) return false

        return true
    }
    override fun hashCode(): Int {
        var result = listOfMessages.hashCode()
        // Folds in the id hash with the factor 31, so for example a list hash of 2 and an id hash
        // of 5 give 31*2+5 = 67.
        result = 31 * result + conversationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadMoreMessages(listOfMessages=$listOfMessages, conversationId=$conversationId)"
    }
}
