/*
 * A bottom-dialog base that supplies viewModel state to an MviBinder. The view's lifecycle owner
 * and the host context are passed to the binder. Collection starts in onViewCreated, so it is tied
 * to each created dialog view rather than the dialog object.
 */
package com.selsaren.lib.mvi

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.selsaren.lib.mvvm.BaseVbBottomDialog

abstract class BaseMviVbBottomDialog<VB : ViewBinding, VM : BaseMviVM<S>, S : MviState>:
    BaseVbBottomDialog<VB>(), MviView {
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
    override val mviContext: Context
        get() = hostContext
    private val mviHelper by lazy {
        MviBinder(this)
    }
    /**
     * Read only while attached, since requireContext throws otherwise. The first value stays
     * cached after that.
     */
    private val hostContext: Context by lazy {
        requireContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mviHelper.startCollecting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure the binder has been created.
        mviHelper
    }
}
