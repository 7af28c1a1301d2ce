/*
 * Wraps removal of one pending device request, keyed by device ID and type, in a no-argument
 * function value that can run later.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

internal class DeviceDisableTask(
    private val store: RoomParticipantStoreImpl,
    private val deviceId: String,
    private val deviceType: DeviceType,
) : () -> Unit {
    override fun invoke() {
        store.deviceRequestStore.removeRequest(deviceId, deviceType)
    }
}
