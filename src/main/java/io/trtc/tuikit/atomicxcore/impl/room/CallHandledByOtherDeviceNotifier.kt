/*
 * Wraps a call-handled event so that, applied to a RoomListener, it calls
 * onCallHandledByOtherDevice with the room info converted at status RUNNING and the
 * fromOtherDevice flag passed through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallHandledByOtherDeviceNotifier(val roomInfo: TUIRoomDefine.RoomInfo, val fromOtherDevice: Boolean) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallHandledByOtherDevice(roomInfo.toBasicRoomInfo(RoomStatus.RUNNING), fromOtherDevice)
    }
}
