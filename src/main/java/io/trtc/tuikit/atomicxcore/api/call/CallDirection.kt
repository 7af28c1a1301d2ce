/*
 * Lists call directions, each carrying a fixed integer code in value.
 */
package io.trtc.tuikit.atomicxcore.api.call

enum class CallDirection(val value: Int) {
    Unknown(0),
    Missed(1),
    Incoming(2),
    Outgoing(3)
}
