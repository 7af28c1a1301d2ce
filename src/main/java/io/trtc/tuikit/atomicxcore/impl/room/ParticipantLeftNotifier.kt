/*
 * Reports a departed user to a listener, reduced by toRoomUser to ID, name and avatar only.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class ParticipantLeftNotifier(
    private val userInfo: TUIRoomDefine.UserInfo,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onParticipantLeft(userInfo.toRoomUser())
    }
}
