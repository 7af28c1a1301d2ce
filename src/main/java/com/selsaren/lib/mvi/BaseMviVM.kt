/*
 * A base view model that exposes read-only state and event flows backed by mutable ones that only
 * subclasses can write.
 */
package com.selsaren.lib.mvi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseMviVM<S : MviState> : ViewModel() {

    private val tag: String = this::class.java.simpleName

    /**
     * The state flow is lazy so that the abstract state is read after the subclass constructor has
     * run, not during base construction.
     */
    protected val _uiState by lazy { MutableStateFlow(state) }

    val uiState by lazy { _uiState.asStateFlow() }

    /**
     * There is no replay or buffer, so events emitted while nothing is collecting are lost.
     */
    protected val _event = MutableSharedFlow<Any>()

    val event: SharedFlow<Any> = _event.asSharedFlow()

    abstract val state: S
}
