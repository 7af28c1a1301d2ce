/*
 * Bottom-sheet dialog base that applies the AppBottomSheet style when created and opens the sheet
 * fully expanded every time it starts. All three overrides are final, so subclasses keep this
 * behavior.
 */
package com.selsaren.client.base.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selsaren.client.base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomDialog : BottomSheetDialogFragment() {
    final override fun dismiss() {
        // Allows dismissal after the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is built, because the style is read when the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
    }

    final override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog?)
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    // Done in onStart because the dialog and its sheet view exist only by then.
                    // skipCollapsed makes hiding go straight from expanded to hidden.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isFitToContents = true
                }
            }
    }
}
