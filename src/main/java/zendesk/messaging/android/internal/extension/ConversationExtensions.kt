package zendesk.messaging.android.internal.extension

import app.serialization.Conversation
import app.serialization.ConversationStatus

internal object ConversationExtensions {
    /** The first of [conversations] in [status], or null. */
    fun findFirstWithStatus(conversations: List<Conversation>, status: ConversationStatus): Conversation? =
        conversations.firstOrNull { it.status == status }
}
