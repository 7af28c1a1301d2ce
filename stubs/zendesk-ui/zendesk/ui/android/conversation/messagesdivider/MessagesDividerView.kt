// Stands in for the Zendesk UI library's messages divider view (the library is not served): the
// divider's text in its style and colours, above a line of its colour.
package zendesk.ui.android.conversation.messagesdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import app.ui.divider.DividerState

class MessagesDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private var state = DividerState()
    private val line = Paint()

    init {
        gravity = Gravity.CENTER
    }

    fun a(renderingUpdate: (DividerState) -> DividerState) {
        state = renderingUpdate(state)
        state.textStyle?.let { setTextAppearance(it) }
        text = state.text
        state.textColor?.let { setTextColor(it) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = state.dividerColor ?: return
        line.color = color
        canvas.drawRect(0f, height - 2f, width.toFloat(), height.toFloat(), line)
    }
}
