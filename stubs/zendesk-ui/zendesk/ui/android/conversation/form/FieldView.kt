// Stands in for the Zendesk UI library's FieldView (zendesk.ui.android, not served): one field of
// a form, its label above an input and the error below it. A text or email field is typed in; a
// select field picks one of its options from a dropdown, which what is typed filters (app.form's
// SelectState, FocusChangeListener and EditorActionListener).
package zendesk.ui.android.conversation.form

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.util.Patterns
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.field.DynamicField
import descriptor.FieldDescriptor
import app.form.ChoiceFieldRendering
import app.form.EmailField
import app.form.FieldHolder
import app.form.EditorActionListener
import app.form.FieldCallbacks
import app.form.FieldFocusListener
import app.form.FieldItemClickListener
import app.form.FocusChangeListener
import app.form.SelectState
import app.form.FieldStateUpdater
import app.form.SelectFieldRendering
import app.form.SelectOption
import app.form.SelectionListener
import app.form.TextField
import app.form.TextFieldState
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

    /** Called when the input gains focus. */
    var onFocused: () -> Unit = {}

    init {
        orientation = VERTICAL
        addView(label)
        addView(d)
        addView(error)
        d.threshold = 1
        d.background = GradientDrawable()
        d.doAfterTextChanged { if (::e.isInitialized && e !is ChoiceFieldRendering) changed() }
    }

    fun render(rendering: FieldHolder) {
        e = rendering
        val descriptor = rendering.descriptor
        label.text = descriptor.label
        label.setTextColor(descriptor.labelTextColor)
        d.setTextColor(descriptor.inputTextColor)
        d.inputType = rendering.position
        val focusListener = when (rendering) {
            is TextField -> {
                d.hint = rendering.state.placeholder
                d.filters = arrayOf(InputFilter.LengthFilter(rendering.state.maxLength))
                d.setText(rendering.state.text)
                FieldFocusListener(rendering, this, 0)
            }
            is SelectFieldRendering -> {
                d.hint = rendering.state.placeholder
                d.setText(rendering.state.email)
                FieldFocusListener(rendering, this, 1)
            }
            else -> {
                val choice = rendering as ChoiceFieldRendering
                d.hint = choice.state.placeholder
                val selectState = SelectState(context, choice.state.options, choice.state.select.firstOrNull())
                d.setAdapter(selectState)
                d.setText(selectState.currentSelectedOption.label, false)
                d.onItemClickListener = FieldItemClickListener(this, selectState, SelectionListener { changed() })
                d.setOnEditorActionListener(EditorActionListener(this, selectState, choice))
                d.setOnClickListener { d.showDropDown() }
                FocusChangeListener(this, selectState, choice)
            }
        }
        d.setOnFocusChangeListener { v, hasFocus ->
            focusListener.onFocusChange(v, hasFocus)
            if (hasFocus) onFocused()
        }
        paint()
    }

    /** Picks [option] of the select field's dropdown [selectState]: it becomes the field's selection. */
    fun h(option: SelectOption, selectState: SelectState, listener: SelectionListener) {
        val rendering = e as ChoiceFieldRendering
        e = rendering.copy(state = rendering.state.copy(select = listOf(option)))
        selectState.currentSelectedOption = option
        d.setText(option.label, false)
        showError(null)
        listener.onSelected(option)
    }

    /** Picks [option] as the field's own listeners do, with the rendering's [callbacks]. */
    fun h(option: SelectOption, selectState: SelectState, @Suppress("UNUSED_PARAMETER") callbacks: FieldCallbacks) =
        h(option, selectState, SelectionListener { changed() })

    /** Tells the rendering's listeners the field's state with what was typed or picked. */
    private fun changed() {
        when (val rendering = e) {
            is TextField -> rendering.onStateChanged(state as TextFieldState)
            is SelectFieldRendering -> rendering.onStateChanged(state as EmailField)
            is ChoiceFieldRendering -> {
                rendering.onStateChanged(rendering.state)
                rendering.onTextChanged(rendering.state.select)
            }
        }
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

    companion object {
        /** The option the select field's rendering [callbacks] has picked, if any. */
        @JvmStatic
        fun b(callbacks: FieldCallbacks): SelectOption? = callbacks.state.select.firstOrNull()

        /** Paints [view] again after its focus or error changed. */
        @JvmStatic
        fun g(view: FieldView) = view.paint()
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
