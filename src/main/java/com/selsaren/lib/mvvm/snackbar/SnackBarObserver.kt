/*
 * Restarts snackbar collection each time the owner's lifecycle reaches STARTED, and hands the flow
 * to a new SnackBarCollector on every start.
 */
package com.selsaren.lib.mvvm.snackbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.Flow

class SnackBarObserver(private val lifecycleOwner: LifecycleOwner, private val snackBarEvent: Flow<Any>) {
    suspend fun observe() {
        LogUtils.d("SnackBarEventCollector 开始监听 SnackBar 事件")
        // Suspends until the lifecycle is destroyed; the block is cancelled when the state falls
        // below STARTED and relaunched on the next start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SnackBarCollector(snackBarEvent).collectEvents()
        }
    }
}
