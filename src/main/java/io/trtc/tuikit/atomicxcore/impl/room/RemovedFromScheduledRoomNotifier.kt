/*
 * Holds a conference record and a user, and when applied to a RoomListener passes both to
 * onRemovedFromScheduledRoom after toRoomInfo and toRoomUser mapping.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class RemovedFromScheduledRoomNotifier(
    private val conferenceInfo: TUIConferenceListManager.ConferenceInfo,
    private val userInfo: TUIRoomDefine.UserInfo,
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // The mapping runs again for each listener.
        listener.onRemovedFromScheduledRoom(conferenceInfo.toRoomInfo(), userInfo.toRoomUser())
    }
}
