/*
 * Holds one required string, messageId, read and written with kotlinx.serialization.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResponseDto(
  val messageId: String
)
