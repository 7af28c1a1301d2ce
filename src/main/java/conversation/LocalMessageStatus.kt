package conversation

/** The status a message of the log shows in its cell and receipt. */
sealed class LocalMessageStatus

object SendingStatus : LocalMessageStatus()

object DeliveredStatus : LocalMessageStatus()

object SeenStatus : LocalMessageStatus()

object DeliveryFailedStatus : LocalMessageStatus()

object FailedStatus : LocalMessageStatus()

/** The status a log entry's delivery status shows: pending is sending, failed a failed delivery, the others delivered. */
val app.serialization.FailableMessageContent.local: LocalMessageStatus
    get() = when (type) {
        app.serialization.MessageStatusType.PENDING -> SendingStatus
        app.serialization.MessageStatusType.FAILED -> DeliveryFailedStatus
        else -> DeliveredStatus
    }
