/*
 * Holds a cancelled device invitation and, applied to a RoomParticipantListener, passes it through
 * toDeviceRequestInfo into onDeviceInvitationCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationCancelledNotifier(val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceInvitationCancelled(request.toDeviceRequestInfo())
    }
}
