/*
 * Runs seat syncing for one LiveCoreView by delegating to LiveCoreViewActions.syncSeats.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class SeatSyncAction(private val view: LiveCoreView) {
    suspend fun run() {
        LiveCoreViewActions.syncSeats(view)
    }
}
