package io.trtc.tuikit.atomicxcore.impl.room

/**
 * The stream of a participant whose state changed: microphone, camera or screen sharing.
 */
internal enum class MediaStreamType {
    AUDIO,
    VIDEO,
    SCREEN
}
