/*
 * Runs device syncing for one LiveCoreView by delegating to LiveCoreViewActions.syncDevices.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class DeviceSyncAction(private val view: LiveCoreView) {
    suspend fun run() {
        LiveCoreViewActions.syncDevices(view)
    }
}
