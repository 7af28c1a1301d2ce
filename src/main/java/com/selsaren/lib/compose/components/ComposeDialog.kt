package com.selsaren.lib.compose.components

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.selsaren.client.base.widget.BaseBottomDialog

class ComposeDialog : BaseBottomDialog() {
    /**
     * Builds a ComposeView from requireContext(), so this must only run while the dialog is
     * attached to a context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        throw NullPointerException()
    }
}
