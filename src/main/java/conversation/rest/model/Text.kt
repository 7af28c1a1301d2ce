/*
 * Message content of kind "text"; metadata values use a contextual serializer, and metadata and
 * payload default to null.
 */
package conversation.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
internal data class Text(
    val role: String,
    val metadata: Map<String, @Contextual Any>? = null,
    val payload: String? = null,
    val text: String
) : MessageContent()
