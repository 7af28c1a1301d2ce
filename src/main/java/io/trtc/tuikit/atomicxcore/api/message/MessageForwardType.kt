/*
 * Two forward modes, each paired with a fixed integer code.
 */
package io.trtc.tuikit.atomicxcore.api.message

enum class MessageForwardType(val value: Int) {
    SEPARATE(0),
    MERGED(1);
}
