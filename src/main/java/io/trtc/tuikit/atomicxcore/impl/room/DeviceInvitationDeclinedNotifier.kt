/*
 * Function object that reports a declined device invitation to one participant listener, with the
 * converted request info and the invitee as a room user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationDeclinedNotifier(
    private val request: TUIRoomDefine.Request
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceInvitationDeclined(request.toDeviceRequestInfo(), request.toUser.toRoomUser())
    }
}
