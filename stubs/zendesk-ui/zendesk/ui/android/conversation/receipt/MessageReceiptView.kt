// Stands in for the Zendesk UI library's message receipt view (the library is not served): the
// receipt's icon and label in their colours, on the message's side; the icon is left out when the
// state hides it.
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.launch.MessageReceiptStateBuilder
import app.launch.MessageReceiptStateHolder
import app.launch.ReceiptStatus

class MessageReceiptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The label. */
    val b = TextView(context)

    /** The icon: a dot in the icon colour. */
    val c = View(context)

    internal var d = MessageReceiptStateHolder(MessageReceiptStateBuilder())
        private set

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(c, LayoutParams(16, 16).apply { marginEnd = 8 })
        addView(b)
    }

    internal fun a(renderingUpdate: (MessageReceiptStateHolder) -> MessageReceiptStateHolder) {
        d = renderingUpdate(d)
        val state = d.state
        b.text = state.label
        state.labelColor?.let { b.setTextColor(it) }
        state.iconColor?.let { c.setBackgroundColor(it) }
        c.visibility = if (state.showIcon) VISIBLE else GONE
        val inbound = state.messageReceiptPosition == ReceiptStatus.INBOUND || state.messageReceiptPosition == ReceiptStatus.INBOUND_FAILED
        visibility = if (state.messageReceiptPosition == ReceiptStatus.NONE || state.label.isEmpty()) GONE else VISIBLE
        (layoutParams as? LinearLayout.LayoutParams)?.gravity = if (inbound) Gravity.START else Gravity.END
    }
}
