package io.trtc.tuikit.atomicxcore.api.live

/**
 * Events of the current live; override the ones of interest.
 */
abstract class LiveListListener {
    open fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {}
    open fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String) {}
}
