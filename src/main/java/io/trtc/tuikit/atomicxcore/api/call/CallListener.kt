/*
 * Base for call event callbacks: every method is an open no-op, so a subclass overrides only the
 * events it needs.
 */
package io.trtc.tuikit.atomicxcore.api.call

abstract class CallListener {

    open fun onCallReceived(callId: String, mediaType: CallMediaType, userData: String) {}

    open fun onCallStarted(callId: String, mediaType: CallMediaType) {}

    open fun onCallEnded(callId: String, mediaType: CallMediaType, reason: CallEndReason, userId: String) {}
}
