package conversation.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a message field.
 * @property id The id of the field.
 * @property name The name of the field.
 * @property label The label of the field.
 * @property type The type of field.
 * @property metadata The metadata of the field.
 * @property placeholder The placeholder of the field.
 * @property text The text of the field.
 * @property minSize Minimum size of the field.
 * @property maxSize Maximum size of the field.
 * @property options List of options of the field.
 * @property select List of select options of the field.
 */
@Serializable
data class MessageFieldDto(
  @SerialName("_id") val id: String,
  val name: String,
  val label: String,
  val type: String,
  val metadata: Map<String, @Contextual Any>?,
  val placeholder: String?,
  val text: String?,
  val minSize: Int?,
  val maxSize: Int?,
  val email: String?,
  val options: List<MessageFieldOptionDto>?,
  val select: List<MessageFieldOptionDto>?,
  val selectSize: Int?
)
