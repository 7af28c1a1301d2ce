/*
 * Wraps a RoomInfo as a listener action that, when invoked, calls onScheduledRoomStartingSoon with
 * it on the given listener.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class RoomStartingSoonNotifier(
    private val roomInfo: RoomInfo,
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onScheduledRoomStartingSoon(roomInfo)
    }
}
