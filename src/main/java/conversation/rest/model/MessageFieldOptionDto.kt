package conversation.rest.model

import kotlinx.serialization.Serializable

/**
 * Both name and label are required, non-null strings with no default.
 */
@Serializable
data class MessageFieldOptionDto(
  val name: String,
  val label: String,
)
