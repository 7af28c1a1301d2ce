package io.trtc.tuikit.atomicxcore.api.live

/**
 * Every callback has an empty default body, so a subclass overrides only the guest-side events it
 * handles.
 */
abstract class GuestListener {
    /** Received an invitation from the host. */
    open fun onHostInvitationReceived(hostUser: LiveUserInfo) {
    }

    /** Host's invitation was cancelled. */
    open fun onHostInvitationCancelled(hostUser: LiveUserInfo) {
    }

    /** Received approval response from host. */
    open fun onGuestApplicationResponded(isAccept: Boolean, hostUser: LiveUserInfo) {
    }

    /** Received no approval response from host. */
    open fun onGuestApplicationNoResponse(reason: NoResponseReason) {
    }

    /** Kicked off the seat by the host. */
    open fun onKickedOffSeat(seatIndex: Int, hostUser: LiveUserInfo) {
    }
}
