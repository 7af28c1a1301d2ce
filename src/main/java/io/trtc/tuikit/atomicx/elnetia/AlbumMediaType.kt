package io.trtc.tuikit.atomicx.elnetia

/**
 * Kind of one media item; picking limits use ElneTiaMediaFilter instead, which also allows
 * mixed.
 */
enum class AlbumMediaType {
    IMAGE,  // Image type
    VIDEO   // Video type
}
