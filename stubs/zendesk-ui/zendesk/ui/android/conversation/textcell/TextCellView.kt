// Stands in for the Zendesk UI library's text cell view (the library is not served): the message's
// text in a bubble of the state's colours on the side the state names (labelColor), its web links,
// its action buttons and a long-press Copy menu; taps go to the rendering's callbacks.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import textcell.TextCellRendering
import zendesk.ui.android.R

class TextCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The bubble with the message's text. */
    val text = TextView(context)

    /** The action buttons below the bubble. */
    val actions = LinearLayout(context).apply { orientation = VERTICAL }

    var rendering = TextCellRendering()
        private set

    init {
        orientation = VERTICAL
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(actions, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun render(renderingUpdate: (TextCellRendering) -> TextCellRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        gravity = state.labelColor
        val shown = SpannableString(state.messageText)
        for (link in Regex("https?://\\S+").findAll(shown)) {
            val url = link.value
            shown.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { rendering.onCellTextClicked?.invoke(url) }
            }, link.range.first, link.range.last + 1, 0)
        }
        text.text = shown
        text.movementMethod = LinkMovementMethod.getInstance()
        state.textColor?.let { text.setTextColor(it) }
        state.baseColor?.let { text.setBackgroundColor(it) }
        state.linkColor?.let { text.setLinkTextColor(it) }
        if (state.maxWidth > 0) text.maxWidth = state.maxWidth
        if (state.textSize > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_PX, state.textSize.toFloat())
        text.setPadding(state.paddingStart, state.paddingTop, state.paddingEnd, state.paddingBottom)
        text.setOnClickListener { rendering.onCellClicked?.invoke(state.messageText) }
        text.setOnLongClickListener {
            PopupMenu(context, text).apply {
                state.menuItems.forEachIndexed { index, item -> menu.add(0, item.id, index, item.title) }
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.zuia_cell_menu_copy) rendering.onCopyTextMenuItemClicked?.invoke(state.messageText)
                    true
                }
            }.show()
            true
        }
        actions.removeAllViews()
        state.actions.orEmpty().forEach { action ->
            actions.addView(Button(context).apply {
                text = action.text
                isEnabled = action.isSupported && !action.isLoading
                setOnClickListener {
                    if (action.uri != null && action.urlSource != null) {
                        rendering.onActionButtonClicked?.invoke(action.uri, action.urlSource, action.sourceType)
                    } else if (action.actionId != null) {
                        rendering.onPostbackButtonClicked?.invoke(action.actionId, action.text)
                    }
                }
            })
        }
    }
}
