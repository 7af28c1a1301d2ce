/*
 * Distinguishes audio from video calls, with integer codes 0 and 1.
 */
package io.trtc.tuikit.atomicxcore.api.call

enum class CallMediaType(val value: Int) {
    Audio(0),
    Video(1)
}
