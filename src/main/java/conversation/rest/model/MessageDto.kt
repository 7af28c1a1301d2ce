/*
 * Maps a message's JSON object to a serializable data class, reading the "_id" key into id; only
 * id, authorId, role, received and type are non-nullable.
 */
package conversation.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with a default Json configuration every key must be present,
 * even the nullable ones; metadata values are decoded through a contextual serializer.
 */
@Serializable
internal data class MessageDto(
    @SerialName("_id") val id: String,
    val authorId: String,
    val role: String,
    val subroles: List<String>?,
    val name: String?,
    val avatarUrl: String?,
    val received: Double,
    val type: String,
    val text: String?,
    val textFallback: String?,
    val altText: String?,
    val payload: String?,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?,
    val mediaSize: Long?,
    val coordinates: Coordinates?,
    val location: Location2?,
    val actions: List<MessageActionDto>?,
    val items: List<MessageItemDto>?,
    val displaySettings: DisplaySettings?,
    val blockChatInput: Boolean?,
    val fields: List<MessageFieldDto>?,
    val quotedMessageId: String?,
    val source: MessageSource?,
    val attachmentId: String?,
    val htmlText: String?
)
