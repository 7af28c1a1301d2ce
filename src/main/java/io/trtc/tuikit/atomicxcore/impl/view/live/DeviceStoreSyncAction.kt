/*
 * Delegates to the shared store's collection of camera-status changes for the given device store
 * and suspends until it returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore

internal class DeviceStoreSyncAction(
    private val store: LiveStateSyncer,
    private val deviceStore: DeviceStore
) {

    suspend fun execute() {
        store.collectCameraStatusChanges(deviceStore)
    }
}
