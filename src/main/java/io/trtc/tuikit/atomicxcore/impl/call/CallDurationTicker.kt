/*
 * Adds one to the call duration, then posts itself again after 1000 ms while the store's handler
 * is non-null.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import kotlinx.coroutines.flow.update

internal class CallDurationTicker(private val store: CallStoreImpl) : Runnable {
    override fun run() {
        store.callInfoState.update { old -> old.copy(duration = old.duration + 1) }
        store.handler?.postDelayed(this, 1000)
    }
}
