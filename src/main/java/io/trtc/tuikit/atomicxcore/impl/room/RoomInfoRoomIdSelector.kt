/*
 * Function object that returns a RoomInfo's roomID, used as an upsert key.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo

internal object RoomInfoRoomIdSelector : (RoomInfo) -> String {
    override fun invoke(info: RoomInfo): String = info.roomID
}
