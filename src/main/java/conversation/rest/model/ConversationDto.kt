package conversation.rest.model

import app.serialization.RoutingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * routingStatus falls back to UNKNOWN and waitTime to null when absent. Every other property has no
 * default, so its key must be present even when null.
 */
@Serializable
internal data class ConversationDto(
    @SerialName("_id") val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: String,
    val isDefault: Boolean,
    val appMakers: List<String>?,
    val appMakerLastRead: Double?,
    val lastUpdatedAt: Double?,
    val participants: List<ParticipantDto>?,
    val messages: List<MessageDto>?,
    val status: String?,
    val metadata: MutableMap<String, String>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    val waitTime: app.serialization.WaitTimeData? = null,
    val createdAt: Double?
)
