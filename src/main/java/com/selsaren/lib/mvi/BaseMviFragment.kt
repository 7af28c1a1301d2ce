package com.selsaren.lib.mvi

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A base fragment that connects an MviBinder to the fragment's view. It uses viewLifecycleOwner,
 * so collection follows the view's lifecycle. Collection starts in onViewCreated and restarts with
 * each newly created view.
 */
abstract class BaseMviFragment<VB : ViewBinding, VM : BaseMviVM<S>, S : MviState>:
    BaseVBFragment<VB>(), MviView {
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
    override val mviContext: Context
        get() = hostContext
    private val mviHelper by lazy {
        MviBinder(this)
    }
    /**
     * requireContext throws unless the fragment is attached, so the first read must happen while
     * attached. The value is cached from then on.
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
