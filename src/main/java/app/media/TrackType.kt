package app.media

/**
 * Kind of an encoded sample; the muxer queues by ordinal (0 video, 1 audio).
 */
enum class TrackType {
    VIDEO,
    AUDIO,
}
