/*
 * A message action serialized under the name "share", fixed to ActionType.SHARE; its label mirrors
 * id.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("share")
data class Share(
    override val id: String,
    val metadata: Map<String, String> = emptyMap()
) : MessageAction(ActionType.SHARE) {
  val label: String
    get() = id
}
