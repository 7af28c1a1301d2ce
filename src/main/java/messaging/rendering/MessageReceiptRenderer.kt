/*
 * Computes how a message receipt is displayed: its label, icon visibility, receipt position
 * status, animation flag, and label and icon colors. Mode 0 unwraps a MessageReceiptStateHolder,
 * runs a mode-1 instance of this class on its state, and wraps the result in a new holder. Any
 * other mode does the mapping on a MessageReceiptState. The mapping applies the receipt label and
 * hideIcon first, then takes one of three paths: failed inbound, other inbound, or outbound keyed
 * by the local status.
 */
package messaging.rendering

import app.launch.MessageReceiptState
import app.launch.MessageReceiptStateBuilder
import app.launch.MessageReceiptStateHolder
import app.launch.ReceiptStatus as MessageReceiptStatus
import conversation.DeliveredStatus
import conversation.DeliveryFailedStatus
import conversation.FailedStatus
import conversation.LocalMessageStatus
import conversation.SeenStatus
import conversation.SendingStatus
import bubble.MessageDirection as DirectionType
import receipts.MessageReceipt
import ak.MessagingTheme
import zendesk.messaging.android.internal.extension.b_2

/**
 * Renders the receipt of a message. Mode 0 updates the rendering, any other mode updates its state.
 */
internal class MessageReceiptRenderer(
    private val theme: MessagingTheme,
    private val receipt: MessageReceipt,
    private val hideIcon: Boolean,
    private val direction: DirectionType,
    private val status: LocalMessageStatus,
    private val isFailed: Boolean,
    private val mode: Int
) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        when (mode) {
            0 -> {
                // The input must be a holder in mode 0 and a state otherwise, or the cast throws
                // ClassCastException.
                val rendering = input as MessageReceiptStateHolder
                val builder = MessageReceiptStateBuilder()
                builder.state = rendering.state
                val stateUpdate = MessageReceiptRenderer(theme, receipt, hideIcon, direction, status, isFailed, 1)
                builder.state = stateUpdate(builder.state) as MessageReceiptState
                return MessageReceiptStateHolder(builder)
            }
            else -> {
                val state = input as MessageReceiptState
                // Computed once and shared by every non-error branch below. Both failure branches
                // use errorColor instead.
                val labelColor = b_2.a(0.65f, theme.onBackgroundColor)
                val errorColor = theme.onErrorColor
                val builder = MessageReceiptStateBuilder(0)
                builder.state = state
                builder.state = builder.state.copy(label = receipt.label)
                // Kept as a local so the SeenStatus branch can rebuild from it.
                val labeledState = builder.state.copy(showIcon = !hideIcon)
                builder.state = labeledState
                val inbound = DirectionType.INBOUND
                // An inbound message counts as failed if its status is DeliveryFailedStatus or
                // FailedStatus, or if isFailed is set. For example, an inbound message in
                // SendingStatus with isFailed true still gets INBOUND_FAILED and error colors. For
                // outbound messages isFailed is never consulted.
                if (direction == inbound && status is DeliveryFailedStatus ||
                    direction == inbound && isFailed ||
                    direction == inbound && status is FailedStatus
                ) {
                    builder.setMessageReceiptPosition(MessageReceiptStatus.INBOUND_FAILED)
                    builder.setShouldAnimateReceipt(false)
                    builder.setLabelColor(errorColor)
                    builder.setIconColor(errorColor)
                } else if (direction == inbound) {
                    builder.setShouldAnimateReceipt(false)
                    val inboundMessageColor = theme.inboundMessageColor
                    builder.setMessageReceiptPosition(MessageReceiptStatus.INBOUND)
                    builder.setLabelColor(labelColor)
                    builder.setIconColor(inboundMessageColor)
                } else {
                    // Below this point we know we have an outbound message
                    val messageColor = theme.messageColor
                    // Only the SendingStatus branch turns animation on. Its icon color comes from
                    // b_2.a with 0.66f applied to messageColor, while the delivered and seen
                    // branches use messageColor as it is.
                    when (status) {
                        is SendingStatus -> {
                            builder.setMessageReceiptPosition(MessageReceiptStatus.OUTBOUND_SENDING)
                            builder.setShouldAnimateReceipt(true)
                            builder.setLabelColor(labelColor)
                            builder.setIconColor(b_2.a(0.66f, messageColor))
                        }
                        is DeliveredStatus -> {
                            builder.setMessageReceiptPosition(MessageReceiptStatus.OUTBOUND_SENT)
                            builder.setShouldAnimateReceipt(false)
                            builder.setLabelColor(labelColor)
                            builder.setIconColor(messageColor)
                        }
                        is SeenStatus -> {
                            // A seen receipt always hides its icon, whatever hideIcon says.
                            // Otherwise it shares OUTBOUND_SENT and the same colors with a
                            // delivered receipt.
                            builder.state = labeledState.copy(showIcon = false)
                            builder.setMessageReceiptPosition(MessageReceiptStatus.OUTBOUND_SENT)
                            builder.setShouldAnimateReceipt(false)
                            builder.setLabelColor(labelColor)
                            builder.setIconColor(messageColor)
                        }
                        is DeliveryFailedStatus, is FailedStatus -> {
                            builder.setMessageReceiptPosition(MessageReceiptStatus.OUTBOUND_FAILED)
                            builder.setShouldAnimateReceipt(false)
                            builder.setLabelColor(errorColor)
                            builder.setIconColor(errorColor)
                        }
                    }
                }
                // Mode 1 returns the bare state, and mode 0 wraps it in a holder.
                return builder.state
            }
        }
    }
}
