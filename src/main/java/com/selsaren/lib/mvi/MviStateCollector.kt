/*
 * Collects the binder's view model state until the collecting coroutine is cancelled.
 */
package com.selsaren.lib.mvi

internal class MviStateCollector(private val binder: MviBinder) {

    suspend fun run() {
        val dispatcher = binder.viewModel.uiState
        dispatcher.collect(MviCollector(binder, 0))
    }
}
