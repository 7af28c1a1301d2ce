/*
 * Lists the reasons a call can end, each paired with a fixed integer code, starting at Unknown as
 * 0.
 */
package io.trtc.tuikit.atomicxcore.api.call

enum class CallEndReason(val value: Int) {
    Unknown(0),
    Hangup(1),
    Reject(2),
    NoResponse(3),
    Offline(4),
    LineBusy(5),
    Canceled(6),
    OtherDeviceAccepted(7),
    OtherDeviceReject(8),
    EndByServer(9)
}
