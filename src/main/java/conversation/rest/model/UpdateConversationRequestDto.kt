/*
 * Serializable request pairing a client with metadata that defaults to null.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: JsonMap? = null
)
