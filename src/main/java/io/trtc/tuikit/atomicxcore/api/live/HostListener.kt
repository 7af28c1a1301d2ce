package io.trtc.tuikit.atomicxcore.api.live

/**
 * Every callback has an empty default body, so a host-side subclass can override just the
 * application and invitation events it needs.
 */
abstract class HostListener {
    /** Received connection request from audience. */
    open fun onGuestApplicationReceived(guestUser: LiveUserInfo) {
    }

    /** Audience connection application was cancelled. */
    open fun onGuestApplicationCancelled(guestUser: LiveUserInfo) {
    }

    /** Guest connection application was processed by other host. */
    open fun onGuestApplicationProcessedByOtherHost(guestUser: LiveUserInfo, hostUser: LiveUserInfo) {
    }

    /** Received approval response from audience. */
    open fun onHostInvitationResponded(isAccept: Boolean, guestUser: LiveUserInfo) {
    }

    /** Received no approval response from audience. */
    open fun onHostInvitationNoResponse(guestUser: LiveUserInfo, reason: NoResponseReason) {
    }
}
