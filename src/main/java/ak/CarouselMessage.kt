package ak

import app.serialization.FailableMessageContent
import app.serialization.Message
import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import model.ConversationLogEntry
import receipts.MessageReceipt

/** A carousel of the log: its items side by side, full width. */
data class CarouselMessage(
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
