package messagelog

import ak.WidthMode
import app.serialization.FailableMessageContent
import app.serialization.Message
import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import model.ConversationLogEntry
import receipts.MessageReceipt

/** A text message (or one that can't be displayed) of the log. */
data class TextMessage(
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
