/*
 * Pairs a LiveCanvas with a seat list whose element type is unchecked.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas

internal data class SeatLayout(
    val canvas: LiveCanvas,
    val seatList: List<*>
)
