package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A filled field of a form response the client sends; each kind is told by its "type" serial name. */
@Serializable
internal sealed class Interaction(@Transient val type: String = "")

@Serializable
@SerialName("text")
internal data class TextInteraction(@SerialName("_id") val id: String, val name: String, val label: String, val text: String) : Interaction("text")

@Serializable
@SerialName("email")
internal data class EmailInteraction(@SerialName("_id") val id: String, val name: String, val label: String, val email: String) : Interaction("email")
