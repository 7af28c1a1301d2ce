/*
 * Direction for paging through messages; each constant carries a fixed integer code.
 */
package io.trtc.tuikit.atomicxcore.api.message

enum class MessageFetchDirection(val value: Int) {
    OLDER(1),
    NEWER(2),
    BOTH(3)
}
