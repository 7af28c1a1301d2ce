package actions

import zendesk.ui.android.conversation.form.FormView

/** Click callbacks merged into one class, told apart by [kind]: 28 sends the form of a form view. */
internal class ActionCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> (target as FormView).submit()
        }
    }
}
