package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The status of a message that was created here and is not yet sent. */
@Serializable
@SerialName("pending")
data class MessageStatus(val id: String = "PENDING") : FailableMessageContent(MessageStatusType.PENDING)
