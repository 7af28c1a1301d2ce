// Stands in for the Zendesk UI library's FormResponseView (zendesk.ui.android, not served): the
// answers of a form that was sent, each field's label above its answer, in a bordered box.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import app.form.FieldResponseHolder
import app.form.FieldResponseMapper.mapFieldResponse
import app.form.FieldResponseState
import app.form.FormResponseHolder
import app.form.FormResponseState
import rendering.ZaiuciResponseViewBuilder

internal class FormResponseView(context: Context) : LinearLayout(context) {
    /** The rendering shown. */
    var a = FormResponseHolder(ZaiuciResponseViewBuilder(15).apply { response = FormResponseState(0, 0, 0, emptyList()) })

    init {
        orientation = VERTICAL
    }

    fun render(renderingUpdate: (FormResponseHolder) -> FormResponseHolder) {
        val rendering = renderingUpdate(a)
        a = rendering
        removeAllViews()
        background = GradientDrawable().apply {
            setColor(rendering.response.backgroundColor)
            setStroke(3, rendering.response.borderColor)
        }
        rendering.response.fieldResponses.forEach { fieldResponse ->
            val empty = FieldResponseHolder(ZaiuciResponseViewBuilder(15).apply { response = FieldResponseState("", "", 0) })
            val row = mapFieldResponse(fieldResponse)(empty).state
            addView(TextView(context).apply { text = row.title; setTextColor(row.textColor) })
            addView(TextView(context).apply { text = row.response; setTextColor(row.textColor) })
        }
    }
}
