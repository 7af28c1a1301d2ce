/*
 * Function object that reports an accepted device invitation to one participant listener, with the
 * converted request info and the invitee as a room user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationAcceptedNotifier(
    private val request: TUIRoomDefine.Request
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceInvitationAccepted(request.toDeviceRequestInfo(), request.toUser.toRoomUser())
    }
}
