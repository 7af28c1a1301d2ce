/*
 * Reacts to focus changes on a select field by reporting focus, calling the view's i and g, then
 * restoring either the filter text or the selected label and re-filtering; gaining focus also
 * opens the dropdown.
 */
package app.form

import android.view.View
import app.ui.DropDownLayoutListener
import zendesk.ui.android.conversation.form.FieldView

class FocusChangeListener(
    val view: FieldView,
    val selectState: SelectState,
    val callbacks: FieldCallbacks) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        callbacks.onFieldFocusChanged.invoke(hasFocus)

        view.i(view.e.descriptor, true)
        FieldView.g(view)

        view.d.let { autoCompleteTextView ->

            if (autoCompleteTextView.hasFocus()) {

                // Passing false sets the text without starting AutoCompleteTextView's own
                // filtering; a null filter text becomes empty.
                autoCompleteTextView.setText(selectState.filterText ?: "", false)

                if (selectState.filterText.isNullOrEmpty() != true) {
                    OptionFilter(selectState).filter(selectState.filterText)
                }
            } else {
                autoCompleteTextView.setText(selectState.currentSelectedOption.label, false)
                // Filters with null only when some options are hidden, for example 3 of 5 shown;
                // if all 5 are shown it skips the call.
                if (selectState.filteredOptions.size != selectState.allOptions.size) {
                    OptionFilter(selectState).filter(null)
                }
            }

            // Uses the listener's hasFocus argument, while the branch above checks the text view's
            // own current focus.
            if (hasFocus) {
                // The current selection goes to h only when b returns non-null for these
                // callbacks.
                if (FieldView.b(callbacks) != null) {
                    view.h(selectState.currentSelectedOption, selectState, callbacks)
                }
                autoCompleteTextView.showDropDown()

                // A new layout listener is attached on every focus gain.
                autoCompleteTextView.viewTreeObserver.addOnGlobalLayoutListener(
                    DropDownLayoutListener(autoCompleteTextView)
                )
            }
        }
    }
}
