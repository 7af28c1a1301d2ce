/*
 * Holds a processed device request and the user who handled it, and passes both, converted by
 * toDeviceRequestInfo and toRoomUser, into onDeviceRequestProcessed.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestProcessedNotifier(val request: TUIRoomDefine.Request, val userInfo: TUIRoomDefine.UserInfo) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceRequestProcessed(request.toDeviceRequestInfo(), userInfo.toRoomUser())
    }
}
