/*
 * Serializable message content tagged "formResponse"; only role, fields and quotedMessageId must
 * be present when decoded.
 */
package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("formResponse")
internal data class FormResponse(
    val role: String,
    val metadata: Map<String, String>? = null,
    val payload: String? = null,
    val fields: MutableList<Interaction>,
    val quotedMessageId: String
) : MessageContent()
