/*
 * Wraps a timed-out device request as a call that reports onDeviceRequestTimeout to a listener
 * with the request's info only, no user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestTimeoutEvent(private val request: TUIRoomDefine.Request) :
    Function1<RoomParticipantListener, Unit> {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceRequestTimeout(request.toDeviceRequestInfo())
    }
}
