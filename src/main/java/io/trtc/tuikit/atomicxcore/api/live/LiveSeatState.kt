package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.n2_2

/**
 * canvas is the only nullable value here, so observers must handle a missing SeatCanvas.
 */
data class LiveSeatState(
    val seatList: n2_2<List<SeatInfo>>,
    val canvas: n2_2<SeatCanvas?>,
    val speakingUsers: n2_2<Map<String, Int>>,
    val avStatistics: n2_2<Map<String, AvStatistics>>
)
