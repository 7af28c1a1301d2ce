/*
 * Helpers for finding the seat a user holds and for checking seat regions against a layout's
 * canvas.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo

fun LiveSeatStore.findSeatByUserId(userId: String?): SeatInfo? {
    if (userId.isNullOrEmpty()) return null
    return liveSeatState.seatList.value.find { it.userInfo.userID == userId }
}

/**
 * True for zero or one seat; otherwise some seat must span the canvas exactly, e.g. a 720x1280
 * region on a 720x1280 canvas.
 */
internal fun hasMatchingSeatRegion(layout: SeatLayout): Boolean {
    val seatListSizeThreshold = 1
    if (layout.seatList.size <= seatListSizeThreshold) {
        return true
    }
    return layout.seatList.any { seat ->
        (seat as SeatInfo).region.w == layout.canvas.w && seat.region.h == layout.canvas.h
    }
}
