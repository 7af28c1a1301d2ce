/*
 * Wraps an owner change as a call that reports onOwnerChanged to a listener, converting the old
 * and new owner info to room users.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class OwnerChangedEvent(
    private val oldOwner: TUIRoomDefine.UserInfo,
    private val newOwner: TUIRoomDefine.UserInfo
) : Function1<RoomParticipantListener, Unit> {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onOwnerChanged(oldOwner.toRoomUser(), newOwner.toRoomUser())
    }
}
