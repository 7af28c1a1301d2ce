// Stands in for the Zendesk UI library's FormView (zendesk.ui.android, not served): a form's
// fields in a column and its send button. The keyboard's next action moves to the next field once
// the fields so far are valid, its done action on the last field sends like the button; the button
// sends the form when all are (actions.ActionCallback). Each field's rendering gets its colours and
// listeners from app.form.FieldValueChangeHandler.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import app.form.ChoiceFieldRendering
import app.form.FieldHolder
import app.form.FieldValueChangeHandler
import app.form.FormEditorActionListener
import app.form.FormFocusAction
import app.form.FormRendering
import app.field.DynamicField
import app.form.FormSubmitAction
import app.form.FormViewMapper.mapButton

internal class FormView(context: Context) : LinearLayout(context) {
    /** The rendering shown. */
    @JvmField
    var a = FormRendering()

    /** The fields' views, in field order. */
    @JvmField
    val f = ArrayList<FieldView>()

    /** The fields' states as filled in, in field order. */
    @JvmField
    val e = ArrayList<DynamicField>()
    private val button = Button(context)

    /** The field the user is at. */
    private var focusedIndex = 0

    init {
        orientation = VERTICAL
    }

    fun render(rendering: FormRendering) {
        a = rendering
        removeAllViews()
        f.clear()
        e.clear()
        setBackgroundColor(rendering.state.backgroundColor)
        val buttonRendering = mapButton(FormButtonRendering(FormButtonRendering.Builder().state {
            it.copy(backgroundColor = rendering.state.colorAccent, textColor = rendering.state.onActionColor)
        }))
        rendering.fieldRenderings.forEach { e.add(it.descriptor as DynamicField) }
        rendering.fieldRenderings.forEachIndexed { index, given: FieldHolder ->
            val last = index == rendering.fieldRenderings.lastIndex
            val next = FormSubmitAction(this, index + 1, null, index + 1)
            val displayed = rendering.mapOfDisplayedForm[index]?.let { DisplayedField(index, it) }
            val field = FieldValueChangeHandler(this, index, displayed, index + 1, last, rendering.fieldRenderings.size)(given)
            val view = FieldView(context)
            // A select field's own listener tells its rendering the keyboard's action; on the last field it also sends.
            view.render(if (field is ChoiceFieldRendering && last) field.copy(onChoiceStateChanged = {
                field.onChoiceStateChanged()
                buttonRendering.onButtonClicked()
            }) else field)
            view.d.imeOptions = if (!last) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            if (field !is ChoiceFieldRendering) view.d.setOnEditorActionListener { v, actionId, event ->
                if (last && actionId == EditorInfo.IME_ACTION_DONE) buttonRendering.onButtonClicked()
                FormEditorActionListener(this, next).onEditorAction(v, actionId, event)
            }
            view.onFocused = { FormFocusAction(false, this, index, index, index).invoke() }
            f.add(view)
            addView(view)
        }
        button.text = buttonRendering.state.text
        button.isEnabled = !buttonRendering.state.pending
        button.setTextColor(buttonRendering.state.textColor)
        button.background = GradientDrawable().apply { setColor(buttonRendering.state.backgroundColor) }
        button.setOnClickListener { buttonRendering.onButtonClicked() }
        addView(button)
    }

    /** Whether the fields up to the one the user is at are valid; each shows its error. */
    fun d(): Boolean = f.take(focusedIndex + 1).map { it.i(it.e.descriptor, false) }.all { it }

    companion object {
        /** The user moves to the field at [index]. */
        @JvmStatic
        fun c(formView: FormView, index: Int, focusIndex: Int) {
            formView.focusedIndex = minOf(index, focusIndex, formView.f.lastIndex)
        }

        /** Gives [fieldView] the focus. */
        @JvmStatic
        fun e(fieldView: FieldView) {
            fieldView.d.requestFocus()
        }
    }
}
