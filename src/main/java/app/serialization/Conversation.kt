/*
 * A serializable conversation snapshot holding identity, display text, participants, messages,
 * status and routing data.
 */
package app.serialization

import app.serialization.ConversationType2 as ConversationType
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Conversation(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: ConversationType,
    val isDefault: Boolean,
    val business: List<String>,
    @Contextual val businessLastRead: Date?,
    val lastUpdatedAt: Double?,
    val myself: Participant?,
    val participants: List<Participant>,
    val messages: List<Message>,
    val hasPrevious: Boolean,
    val status: ConversationStatus,
    val metadata: Map<String, String>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    val waitTime: WaitTimeData? = null,
    @Contextual val createdAt: Date?
)
