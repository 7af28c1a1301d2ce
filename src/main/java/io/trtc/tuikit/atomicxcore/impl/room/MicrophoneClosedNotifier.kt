/*
 * Wraps a microphone-close request as a function that, given a participant listener, reports the
 * microphone as closed and names the request's sender, converted to a room user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class MicrophoneClosedNotifier(private val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) = listener.onParticipantDeviceClosed(DeviceType.MICROPHONE, request.fromUser.toRoomUser())
}
