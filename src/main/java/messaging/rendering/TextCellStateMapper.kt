/*
 * Builds a TextCellState from a TextMessage and the dimensions, styles and colors passed to the
 * constructor. The message's content, local status, direction and author subroles set the text,
 * padding, bubble style, label color, actions and AI badge. The incoming state is not read; every
 * call returns a fresh state.
 */
package messaging.rendering

import com.bumptech.glide.c_2
import conversation.DeliveredStatus
import conversation.DeliveryFailedStatus
import conversation.FailedStatus
import conversation.SeenStatus
import conversation.SendingStatus
import conversation.local
import app.serialization.TextMessage as TextContent
import messagelog.TextMessage
import menu.ContextualMenuItem
import textcell.TextCellState
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate.ViewHolder as TextMessageViewHolder
import zendesk.messaging.android.internal.extension.b_2
import zendesk.ui.android.R as UiR
import zendesk.ui.android.conversation.textcell.TextCellView
import bubble.MessageDirection as DirectionType

/**
 * Maps the [TextMessage] to the [TextCellState].
 *
 */
internal class TextCellStateMapper(
    private val cell: TextMessage,
    private val inboundMargin: Int,
    private val failedMargin: Int,
    private val outboundMargin: Int,
    private val inboundStyle: Int,
    private val outboundStyle: Int,
    private val textStyle: Int,
    private val textCell: TextCellView,
    private val holder: TextMessageViewHolder,
    private val maxWidth: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val paddingTop: Int,
    private val paddingBottom: Int,
    private val bubbleColor: Int,
    private val timeColor: Int,
    private val linkColor: Int,
    private val textSize: Int
) : (TextCellState) -> TextCellState {

    override fun invoke(textCellState: TextCellState): TextCellState {
        val message = cell.message
        val status = cell.status.local
        val direction = cell.direction
        val content = message.content

        // Non-text content gives an empty text and a null htmlText instead of failing.
        val text = (content as? TextContent)?.text ?: ""
        val htmlText = (content as? TextContent)?.htmlText

        // The badge shows only when the author's subroles contain exactly "AI"; the check is
        // case-sensitive.
        val isAiBadgeEnabled = message.author.subroles.contains("AI")

        // Inbound messages always use inboundMargin. Outbound DeliveryFailedStatus uses
        // failedMargin, but outbound FailedStatus falls through to outboundMargin.
        val cellPadding = if (direction == DirectionType.INBOUND) {
            inboundMargin
        } else if (status is DeliveryFailedStatus) {
            failedMargin
        } else {
            outboundMargin
        }

        // This when has no else branch, so the compiler requires the listed status types to cover
        // every possible status. Sending messages use a b_2.a 0.66f variant of outboundStyle, and
        // both failed types use textStyle.
        val bubbleStyle = if (direction == DirectionType.INBOUND) {
            inboundStyle
        } else {
            when (status) {
                is SendingStatus -> b_2.a(0.66f, outboundStyle)
                is DeliveredStatus, is SeenStatus -> outboundStyle
                is DeliveryFailedStatus, is FailedStatus -> textStyle
            }
        }

        val labelColor = c_2.r(cell.position, direction)

        val actions = c_2.q(cell.message.content, textCell.context)

        // The menu always holds exactly one entry, copy, which is matched by its
        // zuia_cell_menu_copy id.
        val menuItems = ArrayList<ContextualMenuItem>()
        menuItems.add(
            ContextualMenuItem(
                UiR.id.zuia_cell_menu_copy,
                textCell.context.getString(R.string.zma_contextual_menu_copy)
            )
        )

        // The arguments are positional, so their order must match TextCellState's constructor.
        // Moving any argument would silently swap same-typed Int values.
        return TextCellState(
            text,
            htmlText,
            actions,
            menuItems,
            isAiBadgeEnabled,
            maxWidth,
            paddingStart,
            paddingEnd,
            cellPadding,
            bubbleStyle,
            labelColor,
            paddingTop,
            paddingBottom,
            bubbleColor,
            timeColor,
            linkColor,
            textSize
        )
    }
}
