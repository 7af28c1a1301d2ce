/*
 * Function object that reports a timed-out device invitation to one participant listener; unlike
 * the accepted and declined notifiers, it passes only the request info and no user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationTimeoutNotifier(
    private val request: TUIRoomDefine.Request
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceInvitationTimeout(request.toDeviceRequestInfo())
    }
}
