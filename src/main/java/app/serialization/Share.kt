package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("share")
data class Share(
    val id: String,
    val metadata: Map<String, String> = emptyMap()
) : FormFieldBase(ActionType.SHARE) {
  /**
   * The label is always the id; metadata plays no part.
   */
  override val label: String
    get() = id
}
