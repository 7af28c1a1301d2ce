package frames

/** The last two luminance samples of the live picture, the newest in latest. */
class FrameSampleBuffer(
    var previous: IntArray? = null,
    var latest: IntArray? = null,
)
