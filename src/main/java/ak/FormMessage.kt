package ak

import app.serialization.FailableMessageContent
import app.serialization.Message
import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import model.ConversationLogEntry
import receipts.MessageReceipt

/** A form of the log, or the response that was given to it. */
data class FormMessage(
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
