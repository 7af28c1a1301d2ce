/*
 * Wraps a cancelled-call event so that, applied to a RoomListener, it calls onCallCancelled with
 * the room info converted at status RUNNING and the invitation converted to a room call.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallCancelledNotifier(val roomInfo: TUIRoomDefine.RoomInfo, val invitation: TUIConferenceInvitationManager.Invitation) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallCancelled(roomInfo.toBasicRoomInfo(RoomStatus.RUNNING), invitation.toRoomCall())
    }
}
