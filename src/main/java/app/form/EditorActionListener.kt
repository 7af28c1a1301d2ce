/*
 * Handles the keyboard action key on a select field: while typed text is shown with the popup
 * open, it may pass an option to h, then always notifies callbacks.
 */
package app.form

import android.view.KeyEvent
import android.widget.TextView
import zendesk.ui.android.conversation.form.FieldView

class EditorActionListener(
    val view: FieldView,
    val selectState: SelectState,
    val callbacks: FieldCallbacks) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        view.d.let { autoCompleteTextView ->
            val textViewText = autoCompleteTextView.text
            if (!textViewText.isNullOrEmpty() && autoCompleteTextView.isPopupShowing) {
                // Skips the hand-off when no options survive filtering or the first one shares the
                // default option's label.
                if (selectState.filteredOptions.isNotEmpty() &&
                    selectState.filteredOptions[0].label != selectState.defaultOption.label) {
                    // The option from b wins; the first filtered option is used only when b yields
                    // null.
                    view.h(FieldView.b(callbacks) ?: selectState.filteredOptions[0]
                        , selectState, callbacks)
                }
            }
            // Returning false leaves the action unconsumed, so the platform's default handling
            // still runs.
            callbacks.onChoiceStateChanged.invoke()
            return false
        }
    }
}
