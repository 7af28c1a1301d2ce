package messagelog

import app.serialization.FailableMessageContent
import app.serialization.Message
import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import model.ConversationLogEntry
import receipts.MessageReceipt

/** An image message of the log. */
data class ImageMessage(
    override val id: String,
    val label: String?,
    val avatarUrl: String?,
    val direction: MessageDirection,
    val position: MessagePosition,
    val shape: MessageShape,
    val status: FailableMessageContent,
    val message: Message,
    val receipt: MessageReceipt?,
    val appSessionTag: String?,
) : ConversationLogEntry()
