/*
 * A function object that maps a RoomInfo to its roomID.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo

internal object RoomIdExtractor : (RoomInfo) -> String {
    override fun invoke(info: RoomInfo): String = info.roomID
}
