/*
 * Tells a RoomParticipantListener that messaging was disabled or enabled for a user, but only when
 * that user id matches the local user's.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class UserMessageDisabledNotifier(
    private val manager: RoomParticipantStoreImpl,
    private val userId: String,
    private val enabled: Boolean,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // Only the affected local user is notified.
        if (TUIRoomEngine.getSelfInfo().userId == userId) {
            listener.onUserMessageDisabled(enabled, manager.stateLock.roomUser)
        }
    }
}
