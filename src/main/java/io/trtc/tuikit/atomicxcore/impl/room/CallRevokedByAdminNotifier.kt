/*
 * Wraps an admin-revoked call so that, applied to a RoomListener, it calls onCallRevokedByAdmin
 * with the room info at status RUNNING, the converted call, and the admin converted through
 * toRoomUser.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallRevokedByAdminNotifier(val roomInfo: TUIRoomDefine.RoomInfo, val invitation: TUIConferenceInvitationManager.Invitation, val admin: TUIRoomDefine.UserInfo) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallRevokedByAdmin(roomInfo.toBasicRoomInfo(RoomStatus.RUNNING), invitation.toRoomCall(), admin.toRoomUser())
    }
}
