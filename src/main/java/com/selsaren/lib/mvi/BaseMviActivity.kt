/*
 * A base activity that gives an MviBinder itself as both lifecycle owner and context. It starts
 * state collection right after super.onCreate. Subclasses must still supply viewModel and
 * bindState from MviView.
 */
package com.selsaren.lib.mvi

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.selsaren.lib.mvvm.BaseVbActivity

abstract class BaseMviActivity<VB : ViewBinding, VM : BaseMviVM<S>, S : MviState>:
    BaseVbActivity<VB>(), MviView {
    private val host = this
    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val mviContext: Context
        get() = host

    /**
     * The lazy binder is built on first use, which is normally the call in onCreate.
     */
    private val mviHelper by lazy {
        MviBinder(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mviHelper.startCollecting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure the binder has been created.
        mviHelper
    }
}
