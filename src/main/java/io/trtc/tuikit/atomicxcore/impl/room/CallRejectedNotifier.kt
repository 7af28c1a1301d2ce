/*
 * Wraps a rejected-call event so that, applied to a RoomListener, it calls onCallRejected with the
 * room info at status RUNNING, the converted call, and the engine's rejection reason translated to
 * CallRejectionReason.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallRejectedNotifier(val roomInfo: TUIRoomDefine.RoomInfo, val invitation: TUIConferenceInvitationManager.Invitation, val rejectedReason: TUIConferenceInvitationManager.RejectedReason) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // This when has no else branch, so it must cover every RejectedReason constant:
        // REJECT_TO_ENTER becomes REJECTED and IN_OTHER_CONFERENCE becomes IN_OTHER_ROOM.
        listener.onCallRejected(roomInfo.toBasicRoomInfo(RoomStatus.RUNNING), invitation.toRoomCall(), when(rejectedReason) {
            TUIConferenceInvitationManager.RejectedReason.REJECT_TO_ENTER -> CallRejectionReason.REJECTED
            TUIConferenceInvitationManager.RejectedReason.IN_OTHER_CONFERENCE -> CallRejectionReason.IN_OTHER_ROOM
        })
    }
}
