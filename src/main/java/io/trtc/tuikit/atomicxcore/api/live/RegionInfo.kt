package io.trtc.tuikit.atomicxcore.api.live

/**
 * Where a seat sits on the live's canvas.
 */
data class RegionInfo(
    var x: Int = 0,
    var y: Int = 0,
    var w: Int = 0,
    var h: Int = 0,
    var zorder: Int = 0
)
