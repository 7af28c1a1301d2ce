/*
 * Turns a TextMessage into a TextCellRendering for a text message view holder. The incoming
 * rendering is turned into a builder. Its state is replaced with one built by TextCellStateMapper
 * from the same message, dimensions and colors, and the builder's click and menu handlers are set
 * to wrappers around the callbacks passed in. A new rendering is then built from the builder.
 */
package messaging.rendering

import androidx.lifecycle.i_2
import messagelog.TextMessage
import textcell.TextCellRendering
import textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView
import zendesk.messaging.android.internal.ConversationResultCallback
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate.ViewHolder as TextMessageViewHolder
import app.messaging2.CallbackAdapter

/**
 * Applies the provided [cell] to the [TextCellRendering].
 *
 */
internal class TextCellRenderer(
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
    private val textSize: Int,
    private val onTextClicked: (String?) -> Unit,
    private val onCellClicked: (Any?) -> Any?,
    private val onLinkClicked: (Any?) -> Any?,
    private val onActionClicked: ConversationResultCallback,
    private val onWebViewMenuClicked: UriHandler,
    private val onCopyTextClicked: CallbackAdapter,
    private val onPostbackClicked: Function2<*, *, *>
) : (TextCellRendering) -> TextCellRendering {

    override fun invoke(textCellRendering: TextCellRendering): TextCellRendering {
        val builder = textCellRendering.toBuilder()
        // The mapper ignores the state it is given and builds a new TextCellState, so the previous
        // state's values are replaced, not merged.
        val stateUpdate = TextCellStateMapper(
            cell,
            inboundMargin,
            failedMargin,
            outboundMargin,
            inboundStyle,
            outboundStyle,
            textStyle,
            textCell,
            holder,
            maxWidth,
            paddingStart,
            paddingEnd,
            paddingTop,
            paddingBottom,
            bubbleColor,
            timeColor,
            linkColor,
            textSize
        )
        // Throws ClassCastException if the builder's state is not a TextCellState.
        builder.state = stateUpdate(builder.state as TextCellState)

        // Both click handlers capture the cell and two of the callbacks as they are at this call,
        // so later changes to this renderer's callbacks cannot reach an already built rendering.
        builder.onCellClicked = i_2(cell, onTextClicked, onCellClicked, 9)
        builder.onCellTextClicked = i_2(cell, onLinkClicked, onTextClicked, 10)
        // The action button handler also gets the holder, unlike the menu and postback handlers
        // below.
        builder.onActionButtonClicked = ActionButtonClickCallback(holder, onActionClicked)
        builder.onWebViewMenuItemClicked = UriHandlerCallback(onWebViewMenuClicked, 1)
        builder.onCopyTextMenuItemClicked = CopyTextCallback(onCopyTextClicked)
        builder.onPostbackButtonClicked = PostbackCallback(onPostbackClicked, 1)
        return TextCellRendering(builder)
    }
}
