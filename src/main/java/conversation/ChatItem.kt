/*
 * Sealed base extended by ConversationItem and LoadMore, so each must supply an id and a nullable
 * timestamp.
 */
package conversation

import java.util.Date
import java.util.UUID

sealed class ChatItem(open val dateTimeStamp: Date?) {
    abstract val id: String

    companion object {
        val instanceId = UUID.randomUUID().toString()
    }
}
