/*
 * Receives co-host request and connection events. Every callback defaults to doing nothing, so a
 * subclass overrides only the events it handles. Cancellation may carry a null invitee.
 */
package io.trtc.tuikit.atomicxcore.api.live

abstract class CoHostListener {

    open fun onCoHostRequestReceived(inviter: SeatUserInfo, extensionInfo: String) = Unit

    open fun onCoHostRequestCancelled(inviter: SeatUserInfo, invitee: SeatUserInfo?) = Unit

    open fun onCoHostRequestAccepted(invitee: SeatUserInfo) = Unit

    open fun onCoHostRequestRejected(invitee: SeatUserInfo) = Unit

    open fun onCoHostRequestTimeout(inviter: SeatUserInfo, invitee: SeatUserInfo) = Unit

    open fun onCoHostUserJoined(userInfo: SeatUserInfo) = Unit

    open fun onCoHostUserLeft(userInfo: SeatUserInfo) = Unit
}
