package conversation.rest.model

import kotlinx.serialization.Serializable

/** An item of a carousel message, with the actions its card offers. */
@Serializable
internal data class MessageItemDto(
    val title: String,
    val description: String? = null,
    val actions: List<MessageActionDto> = emptyList(),
    val size: String? = null,
    val metadata: Map<String, String?>? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
)
