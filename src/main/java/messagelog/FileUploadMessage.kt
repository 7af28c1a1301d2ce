package messagelog

import app.serialization.FailableMessageContent
import app.serialization.Message
import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import model.ConversationLogEntry
import receipts.MessageReceipt

/** A file the user is uploading or uploaded. */
data class FileUploadMessage(
    override val id: String,
    val label: String?,
    val avatarUrl: String?,
    val direction: MessageDirection,
    val position: MessagePosition,
    val shape: MessageShape,
    val status: FailableMessageContent,
    val message: Message,
    val receipt: MessageReceipt?,
) : ConversationLogEntry()
