/*
 * Serializable response wrapping a required list of MessageDto with no default.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessageResponseDto (
    val messages: List<MessageDto>
)
