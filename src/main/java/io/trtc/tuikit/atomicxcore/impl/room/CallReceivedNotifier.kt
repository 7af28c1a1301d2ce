/*
 * Wraps an incoming-call event so that, applied to a RoomListener, it calls onCallReceived with
 * the room info at status RUNNING, the invitation converted to a room call, and the message string
 * passed through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallReceivedNotifier(val roomInfo: TUIRoomDefine.RoomInfo, val invitation: TUIConferenceInvitationManager.Invitation, val message: String) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallReceived(roomInfo.toBasicRoomInfo(RoomStatus.RUNNING), invitation.toRoomCall(), message)
    }
}
