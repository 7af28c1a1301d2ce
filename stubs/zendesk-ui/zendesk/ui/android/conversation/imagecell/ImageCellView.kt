// Stands in for the Zendesk UI library's image cell view (the library is not served): the image at
// the state's local or remote uri, loaded by Glide, with the message text under it in a text cell
// (rendered through callback.ImageCellUpdate); a tap on the image runs ImageCellClickCallback.
package zendesk.ui.android.conversation.imagecell

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import callback.ImageCellDirection
import callback.ImageCellState
import callback.ImageCellUpdate
import com.bumptech.glide.Glide
import conversation.ConversationRole
import messaging.rendering.ImageCellClickCallback
import textcell.TextCellRendering
import textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

class ImageCellView(context: Context) : LinearLayout(context) {

    /** The state shown, [a] where a tap on the image goes with its uri, and the text cell's button callbacks. */
    data class Rendering(
        val state: ImageCellState? = null,
        val a: ((String) -> Unit)? = null,
        val onActionButtonClicked: ((String, String, ConversationRole) -> Any?)? = null,
        val onPostbackButtonClicked: ((String, String) -> Any?)? = null,
        val onWebViewMenuItemClicked: ((String) -> Any?)? = null,
    )

    var r = Rendering()
        private set

    val image = ImageView(context).apply { adjustViewBounds = true; maxHeight = 600; maxWidth = 600 }
    private val text = TextCellView(context)

    init {
        orientation = VERTICAL
        addView(image)
        addView(text)
    }

    fun render(update: (Rendering) -> Rendering) {
        r = update(r)
        val state = r.state ?: return
        gravity = if (state.imageCellDirection == ImageCellDirection.OUTBOUND) Gravity.END else Gravity.START
        Glide.with(context).load(state.localUri ?: state.uri).into(image)
        image.setBackgroundColor(if (state.isError) state.errorColorOverlay else state.backgroundColor)
        image.setOnClickListener { ImageCellClickCallback(state, this)() }
        text.render { ImageCellUpdate(this, state)(it) as TextCellRendering }
        text.visibility = if (state.messageText.isNullOrEmpty() && state.errorText == null) GONE else VISIBLE
    }

    companion object {
        /** The text cell state of [state]: its text (or error text) in its colours, on its side. */
        fun b(state: ImageCellState, view: ImageCellView, current: TextCellState): TextCellState = current.copy(
            messageText = (if (state.isError) state.errorText else state.messageText).orEmpty(),
            htmlText = state.richTextMessage,
            textColor = if (state.isError) state.errorTextColor else state.textColor,
            baseColor = if (state.isError) state.errorBackgroundColor else state.backgroundColor,
            linkColor = state.actionColor,
            labelColor = view.gravity,
        )
    }
}
