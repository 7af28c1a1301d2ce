package io.trtc.tuikit.atomicxcore.api.live

/**
 * One seat of the live: its index, whether it is locked, who sits on it and where it is drawn.
 */
data class SeatInfo(
    var index: Int = 0,
    var locked: Boolean = false,
    var userInfo: SeatUserInfo = SeatUserInfo(),
    var region: RegionInfo = RegionInfo()
)
