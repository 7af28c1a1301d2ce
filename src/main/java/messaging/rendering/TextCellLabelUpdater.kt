/*
 * Replaces a text cell's message with the "can't be displayed" string and restyles its colors.
 * Mode 0 copies a TextCellRendering into its builder, runs a mode-1 instance of this class on the
 * builder's state, and builds a new rendering. Any other mode returns a copy of a TextCellState.
 */
package messaging.rendering

import com.bumptech.glide.c_2
import zendesk.messaging.R
import zendesk.messaging.android.internal.extension.b_2
import zendesk.ui.android.conversation.textcell.TextCellView
import messagelog.TextMessage
import textcell.TextCellRendering
import textcell.TextCellState

/**
 * Replaces the text of a text cell with the label telling that the message can't be displayed.
 * Mode 0 updates the rendering, any other mode updates its state.
 *
 */
internal class TextCellLabelUpdater(
    private val textCell: TextCellView,
    private val textColor: Int,
    private val baseColor: Int,
    private val cell: TextMessage,
    private val mode: Int
) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        return when (mode) {
            0 -> {
                // The input must be a rendering in mode 0 and a state otherwise, or the cast
                // throws ClassCastException.
                val textCellRendering = input as TextCellRendering
                val builder = textCellRendering.toBuilder()
                val stateUpdate = TextCellLabelUpdater(textCell, textColor, baseColor, cell, 1)
                builder.state = stateUpdate(builder.state as TextCellState) as TextCellState
                TextCellRendering(builder)
            }
            else -> {
                val state = input as TextCellState
                // Fields not named here keep their values. baseColor comes from b_2.a with 0.5f,
                // and labelColor depends on the message's position and direction.
                state.copy(
                    messageText = textCell.context.getString(
                        R.string.zma_conversation_message_label_cant_be_displayed
                    ),
                    textColor = textColor,
                    baseColor = b_2.a(0.5f, baseColor),
                    labelColor = c_2.r(cell.position, cell.direction)
                )
            }
        }
    }
}
