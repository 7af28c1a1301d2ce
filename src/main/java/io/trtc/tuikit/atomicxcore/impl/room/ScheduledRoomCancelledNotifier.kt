/*
 * Carries a cancelled conference and a user, and reports both to a RoomListener's
 * onScheduledRoomCancelled after toRoomInfo and toRoomUser mapping.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class ScheduledRoomCancelledNotifier(
    private val conferenceInfo: TUIConferenceListManager.ConferenceInfo,
    private val userInfo: TUIRoomDefine.UserInfo,
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // Both mappings are repeated for each listener invoked.
        listener.onScheduledRoomCancelled(conferenceInfo.toRoomInfo(), userInfo.toRoomUser())
    }
}
