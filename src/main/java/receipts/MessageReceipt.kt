package receipts

import android.content.Context
import app.serialization.ContentType
import app.serialization.FailedMessage
import app.serialization.Message
import app.serialization.MessageStatus
import app.serialization.Sent
import bubble.MessageDirection
import zendesk.messaging.R

/** The receipt under a message of the log: its label, and whether it offers retry. */
data class MessageReceipt(val label: String, val failed: Boolean)

/**
 * Makes the receipts of ConversationItemsBuilder (the message-container factory): sending, sent
 * or tap to retry for the user's messages, the submission error for a form that failed.
 */
class MessageReceiptFactory(private val context: Context) {
    fun d(message: Message, direction: MessageDirection): MessageReceipt {
        val status = message.status
        val failed = status is FailedMessage
        val label = when {
            direction == MessageDirection.INBOUND && failed && (message.content.type == ContentType.FORM || message.content.type == ContentType.FORM_RESPONSE) ->
                context.getString(R.string.zma_form_submission_error)
            direction == MessageDirection.INBOUND -> ""
            failed -> context.getString(R.string.zuia_conversation_message_label_tap_to_retry)
            status is MessageStatus -> context.getString(R.string.zuia_conversation_message_label_sending)
            status is Sent -> context.getString(R.string.zuia_conversation_message_label_sent)
            else -> ""
        }
        return MessageReceipt(label, failed)
    }
}
