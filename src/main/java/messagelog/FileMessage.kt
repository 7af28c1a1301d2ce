package messagelog

import ak.WidthMode
import app.serialization.FailableMessageContent
import app.serialization.Message
import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import model.ConversationLogEntry
import receipts.MessageReceipt

/** A file message of the log. */
data class FileMessage(
    override val id: String,
    val label: String?,
    val avatarUrl: String?,
    val direction: MessageDirection,
    val position: MessagePosition,
    val shape: MessageShape,
    val widthMode: WidthMode,
    val status: FailableMessageContent,
    val message: Message,
    val receipt: MessageReceipt?,
) : ConversationLogEntry()
