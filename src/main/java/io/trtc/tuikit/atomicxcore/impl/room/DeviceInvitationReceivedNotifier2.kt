/*
 * Holds a received device invitation and, applied to a RoomParticipantListener, forwards it
 * through toDeviceRequestInfo to onDeviceInvitationReceived.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationReceivedNotifier2(val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceInvitationReceived(request.toDeviceRequestInfo())
    }
}
