/*
 * Reports the all-messages-disabled flag to a RoomParticipantListener, along with the store's
 * current roomUser.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class AllMessagesDisabledNotifier(
    private val enabled: Boolean,
    private val manager: RoomParticipantStoreImpl,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // roomUser is looked up at invocation time.
        listener.onAllMessagesDisabled(enabled, manager.stateLock.roomUser)
    }
}
