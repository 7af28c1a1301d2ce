package io.trtc.tuikit.atomicxcore.api.live

/**
 * The seat layout of a live: the video layouts have a fixed number of seats, the audio ones carry
 * their own seat count.
 */
sealed class SeatLayoutTemplate {
    object VideoDynamicGrid9Seats : SeatLayoutTemplate()
    object VideoDynamicFloat7Seats : SeatLayoutTemplate()
    object VideoFixedGrid9Seats : SeatLayoutTemplate()
    object VideoFixedFloat7Seats : SeatLayoutTemplate()
    object VideoLandscape4Seats : SeatLayoutTemplate()
    data class AudioSalon(val seatCount: Int) : SeatLayoutTemplate()
    data class Karaoke(val seatCount: Int) : SeatLayoutTemplate()
}
