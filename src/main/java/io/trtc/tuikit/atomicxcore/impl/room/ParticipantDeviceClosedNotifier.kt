/*
 * Given a TUIRoomDefine.Request, tells a RoomParticipantListener that a screen-share device was
 * closed, naming the request's sender as the participant.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class ParticipantDeviceClosedNotifier(private val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // Only fromUser is used from the request.
        listener.onParticipantDeviceClosed(DeviceType.SCREEN_SHARE, request.fromUser.toRoomUser())
    }
}
