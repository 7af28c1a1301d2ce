/*
 * Serializable holder carrying only a postback's actionId string.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PostbackDto(
    val actionId: String
)
