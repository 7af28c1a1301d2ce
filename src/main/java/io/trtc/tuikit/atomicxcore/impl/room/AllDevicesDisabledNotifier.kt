/*
 * Tells a RoomParticipantListener, when invoked, that all devices of screen-share type were
 * disabled or enabled.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class AllDevicesDisabledNotifier(
    private val enabled: Boolean,
    private val manager: RoomParticipantStoreImpl,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // roomUser is read from the store on each call, not at construction.
        listener.onAllDevicesDisabled(DeviceType.SCREEN_SHARE, enabled, manager.stateLock.roomUser)
    }
}
