package conversation.rest.model

import kotlinx.serialization.Serializable

/** A message sent along with a new conversation. */
@Serializable
internal data class MessageCreateDto(val author: Author, val message: MessageContent)
