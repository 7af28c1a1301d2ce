/*
 * Notifies a RoomListener through onRoomEnded, passing the stored conference record mapped with
 * toRoomInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager

import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class RoomEndedNotifier(private val conferenceInfo: TUIConferenceListManager.ConferenceInfo) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // toRoomInfo runs on every invoke.
        listener.onRoomEnded(conferenceInfo.toRoomInfo())
    }
}
