package actions

import app.form.FormFocusAction
import zendesk.ui.android.conversation.form.FormView

/**
 * Click callbacks merged into one class, told apart by [kind]. Kind 28, the send button of a form
 * view, and the others (a form's focus moving on) are the branches of the same kinds of
 * pip.dialog.LambdaInvoker (left out: its other branches need classes nowhere in the tree).
 */
internal class ActionCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> {
                val formView = target as FormView
                val fields = formView.f
                // Each field is checked; the form is sent only when every field passed, then focus
                // is cleared from every field.
                val validFields = fields.filter { it.i(it.e.descriptor, false) }
                if (validFields.containsAll(fields)) {
                    formView.a.onFormCompleted(formView.e.toList())
                    for (field in fields) {
                        field.clearFocus()
                    }
                } else if (!formView.a.state.pending) {
                    // The first failing field gets the focus.
                    FormView.e(fields.first { !it.i(it.e.descriptor, false) })
                }
            }
            // Any other kind must carry a FormFocusAction, or the cast throws.
            else -> (target as FormFocusAction).invoke()
        }
    }
}
