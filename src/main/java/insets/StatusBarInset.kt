package insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps view's top margin at the status bar's height plus topMargin.
 */
fun applyStatusBarInset(view: View, topMargin: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = statusBar + topMargin
            v.layoutParams = it
        }
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
