/*
 * Wraps a rejected device request as a call that, given a listener, reports
 * onDeviceRequestRejected with the request's info and its target user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestRejectedEvent(private val request: TUIRoomDefine.Request) :
    Function1<RoomParticipantListener, Unit> {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceRequestRejected(request.toDeviceRequestInfo(), request.toUser.toRoomUser())
    }
}
