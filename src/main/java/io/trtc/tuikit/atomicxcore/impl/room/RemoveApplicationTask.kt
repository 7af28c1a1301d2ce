package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Defers removeApplication, which clears this user's pending application for this device.
 */
internal class RemoveApplicationTask(
    private val manager: RoomParticipantStoreImpl,
    private val device: DeviceType,
    private val userID: String
) : Function0<Unit> {
    override fun invoke() {
        manager.deviceRequestStore.removeApplication(device, userID)
    }
}
