package app.form

import app.field.DynamicField
import zendesk.ui.android.conversation.form.FormView

/**
 * Told about the field at [index] of [formView]. Kind 0: its changed state, which the form keeps and
 * hands on; kind 1 (a select field's options picked): the user is at that field now.
 */
internal class FieldIndexCallback(private val formView: FormView, private val index: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                formView.e[index] = arg as DynamicField
                formView.a.onFormChanged(formView.e.toList())
            }
            else -> FormView.c(formView, index, index)
        }
    }
}
