package conversation

/** The status a message of the log shows in its cell and receipt. */
sealed class LocalMessageStatus

object SendingStatus : LocalMessageStatus()

object DeliveredStatus : LocalMessageStatus()

object SeenStatus : LocalMessageStatus()

object DeliveryFailedStatus : LocalMessageStatus()

object FailedStatus : LocalMessageStatus()
