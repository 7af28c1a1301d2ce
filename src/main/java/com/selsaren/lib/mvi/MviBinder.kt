/*
 * Connects an MviView to its view model. After startCollecting, two coroutines in the view's
 * lifecycle scope pass each uiState value to bindState and each event to onEvent, and they collect
 * only while the lifecycle is at least STARTED.
 */
package com.selsaren.lib.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class MviBinder(
    val mviView: MviView,
) {
    /**
     * Lazy, so the view's lifecycleOwner is read only when startCollecting first touches it, not
     * when the binder is built.
     */
    val lifecycleOwner = lazy { mviView.lifecycleOwner }
    val viewModel = mviView.viewModel
    val bindStateFunction = mviView::bindState
    /**
     * The emitted event value is discarded, and onEvent is called with no arguments.
     */
    val handleEventFunction = { _: Any -> mviView.onEvent() }

    // Feeds UI state and events to the view while its lifecycle is at least STARTED.
    internal fun startCollecting() {
        lifecycleOwner.value.lifecycleScope.launch {
            lifecycleOwner.value.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    bindStateFunction(it)
                }
            }
        }
        // This needs its own coroutine because uiState.collect suspends while it collects, so
        // events placed after it in the same block would not be reached.
        lifecycleOwner.value.lifecycleScope.launch {
            lifecycleOwner
                .value
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.event.collect {
                        handleEventFunction(it)
                    }
                }
        }
    }
}
