/*
 * Marks a sent message, serialized under the name "sent", with id defaulting to "SENT".
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sent")
data class Sent(val id: String = "SENT") : FailableMessageContent(MessageStatusType.SENT)
