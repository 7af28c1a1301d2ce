/*
 * A no-argument function object that, when invoked, drops the given device's entry from the
 * participant store's request map.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

internal class RemoveDeviceAction(
    private val participantStore: RoomParticipantStoreImpl,
    private val device: DeviceType,
) : () -> Unit {
    override fun invoke() {
        participantStore.deviceRequestStore.requestsByDevice.remove(device)
    }
}
