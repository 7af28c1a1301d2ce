/*
 * Seven downloadable media kinds, each with a fixed integer code.
 */
package io.trtc.tuikit.atomicxcore.api.message

enum class MessageMediaFileType(val value: Int) {
    THUMB_IMAGE(0),
    LARGE_IMAGE(1),
    ORIGINAL_IMAGE(2),
    VIDEO_SNAPSHOT(3),
    VIDEO(4),
    SOUND(5),
    FILE(6);
}
