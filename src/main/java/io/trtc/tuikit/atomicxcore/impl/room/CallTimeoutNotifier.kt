/*
 * Wraps a timed-out call so that, applied to a RoomListener, it calls onCallTimeout with the room
 * info converted at status RUNNING and the invitation converted to a room call.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallTimeoutNotifier(val roomInfo: TUIRoomDefine.RoomInfo, val invitation: TUIConferenceInvitationManager.Invitation) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallTimeout(roomInfo.toBasicRoomInfo(RoomStatus.RUNNING), invitation.toRoomCall())
    }
}
