// Stands in for the Zendesk UI library's quick reply view (the library is not served): the options
// as a row of buttons; a tap hands its option to the rendering's callback and turns the row off.
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class QuickReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /** The options' buttons. */
    val a = LinearLayout(context)

    /** What is shown and where a tap goes. */
    var c = QuickReplyRendering()
        private set

    init {
        addView(a)
    }

    fun a(renderingUpdate: (QuickReplyRendering) -> QuickReplyRendering) {
        c = renderingUpdate(c)
        a.removeAllViews()
        c.state.options.forEach { option ->
            a.addView(Button(context).apply {
                text = option.text
                c.state.color?.let { setTextColor(it) }
                c.state.backgroundColor?.let { backgroundTintList = ColorStateList.valueOf(it) }
                setOnClickListener {
                    for (index in 0 until a.childCount) a.getChildAt(index).isEnabled = false
                    c.callback?.invoke(option)
                }
            })
        }
    }
}
