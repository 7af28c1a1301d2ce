/*
 * Wraps the all-cameras-disabled callback in a function value, so it can be invoked later with any
 * listener.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class CameraAllDisabledNotifier(
    private val enabled: Boolean,
    private val store: RoomParticipantStoreImpl,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // roomUser is read from the store on each call, not at construction.
        listener.onAllDevicesDisabled(DeviceType.CAMERA, enabled, store.stateLock.roomUser)
    }
}
