package app.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The delivery status of a message: pending, sent, failed or downloading. */
@Serializable
sealed class FailableMessageContent(@Transient val type: MessageStatusType = MessageStatusType.PENDING)
