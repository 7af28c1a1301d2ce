/*
 * Bottom-sheet dialog whose body is a Compose lambda drawn into a ComposeView, with a callback
 * that closes the sheet. onDismissListener runs after the base class handles dismissal. content is
 * a plain property, not Compose state, so changing it after composition does not redraw the sheet.
 */
package com.selsaren.lib.compose.components

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.selsaren.client.base.widget.BaseBottomDialog

class ComposeDialog : BaseBottomDialog() {
    /**
     * The sheet's body; it gets a lambda that dismisses the dialog.
     */
    var content: (@Composable (dismiss: () -> Unit) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The lambda passed to the body closes the sheet through dismissAllowingStateLoss.
                content?.invoke { dismissAllowingStateLoss() }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
