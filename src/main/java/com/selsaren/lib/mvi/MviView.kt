package com.selsaren.lib.mvi

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface MviView {
    val lifecycleOwner: LifecycleOwner
    val mviContext: Context
    val viewModel: BaseMviVM<*>

    /**
     * Receives each UI state the view model holds while the view is at least STARTED.
     */
    fun bindState(state: MviState)
    
    /**
     * Default does nothing, so implementers override it only when needed.
     */
    fun onEvent() {}
}
