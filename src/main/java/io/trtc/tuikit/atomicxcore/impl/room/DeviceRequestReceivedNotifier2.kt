/*
 * Holds a received device request and, applied to a RoomParticipantListener, forwards it through
 * toDeviceRequestInfo to onDeviceRequestReceived.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestReceivedNotifier2(val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceRequestReceived(request.toDeviceRequestInfo())
    }
}
