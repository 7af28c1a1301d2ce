// Stands in for the Zendesk UI library's FieldView (zendesk.ui.android, not served): one field of
// a form, its label above an input and the error below it. A text or email field is typed in; a
// select field picks one of its options from a dropdown.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.field.DynamicField
import descriptor.FieldDescriptor
import app.form.ChoiceFieldRendering
import app.form.EmailField
import app.form.FieldHolder
import app.form.FieldItemClickListener
import app.form.FieldStateUpdater
import app.form.SelectField
import app.form.SelectFieldRendering
import app.form.SelectOption
import app.form.SelectionListener
import app.form.TextField
import app.launch.MessageReceiptStateHolder
import zendesk.ui.android.R
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class FieldView(context: Context) : LinearLayout(context) {
    private val label = TextView(context)

    /** The input: typed in, or showing the option picked. */
    @JvmField
    val d = AutoCompleteTextView(context)

    /** The error: a failed receipt's icon and label in the error colour. */
    private val error = MessageReceiptView(context).apply { visibility = GONE }

    /** The rendering shown. */
    lateinit var e: FieldHolder

    /** Called when the value changes and when the input gains focus. */
    var onChanged: () -> Unit = {}
    var onFocused: () -> Unit = {}

    init {
        orientation = VERTICAL
        addView(label)
        addView(d)
        addView(error)
        d.threshold = 1
        d.background = GradientDrawable()
        d.doAfterTextChanged { if (::e.isInitialized && e !is ChoiceFieldRendering) onChanged() }
        d.setOnFocusChangeListener { _, hasFocus ->
            paint()
            if (hasFocus) onFocused()
        }
    }

    fun render(rendering: FieldHolder) {
        e = rendering
        val descriptor = rendering.descriptor
        label.text = descriptor.label
        label.setTextColor(descriptor.labelTextColor)
        d.setTextColor(descriptor.inputTextColor)
        d.inputType = rendering.position
        when (rendering) {
            is TextField -> {
                d.hint = rendering.state.placeholder
                d.filters = arrayOf(InputFilter.LengthFilter(rendering.state.maxLength))
                d.setText(rendering.state.text)
            }
            is SelectFieldRendering -> {
                d.hint = rendering.state.placeholder
                d.setText(rendering.state.email)
            }
            is ChoiceFieldRendering -> {
                d.hint = rendering.state.placeholder
                d.keyListener = null
                d.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, rendering.state.options.map { it.label }))
                d.setText(rendering.state.select.firstOrNull()?.label, false)
                d.onItemClickListener = FieldItemClickListener(this, rendering.state, SelectionListener { onChanged() })
                d.setOnClickListener { d.showDropDown() }
            }
        }
        paint()
    }

    /** Picks [option] of the select field [field]: it becomes the field's selection. */
    fun h(option: SelectOption, field: SelectField, listener: SelectionListener) {
        e = ChoiceFieldRendering(field.copy(select = listOf(option)))
        d.setText(option.label, false)
        showError(null)
        listener.onSelected(option)
    }

    /** The field's state with what was typed or picked. */
    val state: DynamicField
        get() = when (val rendering = e) {
            is TextField -> rendering.state.copy(text = d.text.toString())
            is SelectFieldRendering -> rendering.state.copy(email = d.text.toString())
            else -> rendering.descriptor as DynamicField
        }

    /**
     * Checks the field's value against its [descriptor] and shows the error, if any: a required
     * field left empty (not while [onFocusChange] only moves the focus), an invalid email.
     */
    fun i(descriptor: FieldDescriptor, onFocusChange: Boolean): Boolean {
        val value = d.text.toString().trim()
        val message = when {
            value.isEmpty() -> if (onFocusChange) null else R.string.zuia_form_field_required_error
            descriptor is EmailField && !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> R.string.zuia_form_field_invalid_email_error
            else -> null
        }
        showError(message?.let { context.getString(it) })
        return message == null
    }

    private fun showError(message: String?) {
        error.a { FieldStateUpdater(message.orEmpty(), this, 1).invoke(it) as MessageReceiptStateHolder }
        paint()
    }

    /** The input's border: red with an error, the focused colour with focus, else the border colour. */
    private fun paint() {
        if (!::e.isInitialized) return
        val descriptor = e.descriptor
        (d.background as GradientDrawable).apply {
            setColor(descriptor.inputFieldBackgroundColor)
            setStroke(3, when {
                error.visibility == VISIBLE -> descriptor.onErrorColor
                d.hasFocus() -> descriptor.focusedBorderColor
                else -> descriptor.borderColor
            })
        }
    }
}
