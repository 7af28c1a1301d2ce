/*
 * Runs state syncing for one LiveCoreView by delegating to LiveCoreViewActions.syncState.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class StateSyncAction(private val view: LiveCoreView) {
    suspend fun run() {
        LiveCoreViewActions.syncState(view)
    }
}
