package app.snackbar

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** BaseSnackbar's insets listener: kind 27 of the R8-merged io.flutter.plugins.firebase.auth.k_2, un-merged. */
class SnackbarInsetsListener(val payload: Any?) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheet = payload as BaseSnackbar
        // Only bottom, left and right are copied. The top inset is ignored.
        bottomSheet.marginBottom = insets.systemWindowInsetBottom
        bottomSheet.marginLeft = insets.systemWindowInsetLeft
        bottomSheet.marginRight = insets.systemWindowInsetRight
        bottomSheet.updateMargins()

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
