package io.trtc.tuikit.atomicx.elnetia

/**
 * Media filter enum: specifies which type of media can be picked
 */
enum class ElneTiaMediaFilter {
    /** Pick images and videos (mixed) */
    ALL,
    /** Only pick images */
    IMAGE_ONLY,
    /** Only pick videos */
    VIDEO_ONLY
}
