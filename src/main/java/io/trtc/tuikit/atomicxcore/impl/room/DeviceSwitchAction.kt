package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Holds a device switch for roomId and deviceType until it is invoked.
 */
internal class DeviceSwitchAction(
    private val repository: RoomParticipantStoreImpl,
    private val roomId: String,
    private val deviceType: DeviceType
) : () -> Unit {

    override fun invoke() {
        repository.deviceRequestStore.switchDevice(roomId, deviceType)
    }
}
