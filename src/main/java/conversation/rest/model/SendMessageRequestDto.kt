package conversation.rest.model

import kotlinx.serialization.Serializable

/**
 * Send a message request
 */
@Serializable
internal data class SendMessageRequestDto(
  val author: Author,
  val message: MessageContent
)
