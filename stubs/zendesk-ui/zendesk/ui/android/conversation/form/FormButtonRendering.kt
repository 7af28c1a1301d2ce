// Stands in for the Zendesk UI library's FormButtonRendering (zendesk.ui.android, not served): a
// form button's state and what its click does, built through its Builder.
package zendesk.ui.android.conversation.form

class FormButtonRendering(builder: Builder = Builder()) {
    val onButtonClicked: () -> Unit = builder.onButtonClicked
    val state: FormButtonState = builder.state

    fun toBuilder() = Builder().also {
        it.onButtonClicked = onButtonClicked
        it.state = state
    }

    class Builder {
        var onButtonClicked: () -> Unit = {}
        var state = FormButtonState()

        fun state(stateUpdate: (FormButtonState) -> FormButtonState) = apply { state = stateUpdate(state) }
    }
}
