package app.ui

import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView

/**
 * A select field's dropdown after a layout (was androidx.navigation.d_2 kind 9): it lays out again
 * while its popup shows, once.
 */
class DropDownLayoutListener(private val view: AutoCompleteTextView) : ViewTreeObserver.OnGlobalLayoutListener {

    // Relayouts the dropdown only while its popup is showing. The listener then removes itself
    // from the tree observer, so this runs once per registration.
    override fun onGlobalLayout() {
        val listener = this

        if (view.isPopupShowing) {
            view.requestLayout()
        }
        val viewTreeObserver = view.getViewTreeObserver()
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
