package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Drops the invitation sent to userId to open deviceType, once its cancellation succeeded.
 */
internal class DeviceSwitchAction(
    private val repository: RoomParticipantStoreImpl,
    private val userId: String,
    private val deviceType: DeviceType
) : () -> Unit {

    override fun invoke() {
        repository.deviceRequestStore.removeInvitation(userId, deviceType)
    }
}
