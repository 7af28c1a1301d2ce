package app.form

import actions.ActionCallback
import zendesk.ui.android.R
import zendesk.ui.android.conversation.form.FormButtonRendering
import zendesk.ui.android.conversation.form.FormButtonState
import zendesk.ui.android.conversation.form.FormView

/**
 * Responsible for mapping the view attributes for the buttons of a [FormView]
 */
internal object FormViewMapper {

    /**
     * Maps the "next" button of the form
     */
    fun FormView.mapNextButton(
        formButtonRendering: FormButtonRendering
    ): FormButtonRendering {
        val builder = formButtonRendering.toBuilder()
        // Only the button state is remapped; any other settings already on the given rendering's
        // builder carry over unchanged.
        builder.state { mapNextButtonState(it) }
        return FormButtonRendering(builder)
    }

    /**
     * Maps the "send" button of the form, including its click listener
     */
    fun FormView.mapButton(
        formButtonRendering: FormButtonRendering
    ): FormButtonRendering {
        val builder = formButtonRendering.toBuilder()
        // Only the send button gets a click listener here. The next button keeps whatever listener
        // its rendering already had.
        builder.onButtonClicked = ActionCallback(this, 28)
        builder.state { mapButtonState(it) }
        return FormButtonRendering(builder)
    }

    /**
     * Maps attributes for the [FormButtonState] of the "send" button
     */
    private fun FormView.mapButtonState(inputState: FormButtonState) = inputState.copy(
        pending = a.state.pending,
        text = resources.getString(R.string.zuia_form_send_button),
    )

    /**
     * Maps attributes for the [FormButtonState] of the "next" button
     */
    private fun FormView.mapNextButtonState(inputState: FormButtonState): FormButtonState {
        // Pending and colors are read from the form's current state on each call, so the buttons
        // must be remapped after that state changes.
        val formState = a.state
        val pending = formState.pending
        val backgroundColor = formState.colorAccent
        val text = resources.getString(R.string.zuia_form_next_button)
        val textColor = a.state.onActionColor
        // the button text and its loading indicator share one color
        return inputState.copy(
            text = text,
            pending = pending,
            backgroundColor = backgroundColor,
            textColor = textColor,
            loadingColor = textColor,
        )
    }
}
