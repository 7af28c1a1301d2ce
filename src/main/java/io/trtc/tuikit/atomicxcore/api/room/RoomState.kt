package io.trtc.tuikit.atomicxcore.api.room

import kotlinx.coroutines.flow.n2_2

/**
 * Holds the scheduled-room list with its paging cursor, plus currentRoom, which may hold null.
 */
data class RoomState(
    val scheduledRoomList: n2_2<List<RoomInfo>>,
    val scheduledRoomListCursor: n2_2<String>,
    val currentRoom: n2_2<RoomInfo?>
)
