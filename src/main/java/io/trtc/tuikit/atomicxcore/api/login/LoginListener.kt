package io.trtc.tuikit.atomicxcore.api.login

/**
 * Events of the logged-in session; override the ones of interest.
 */
abstract class LoginListener {
    /** The user signed in elsewhere and this session was logged out. */
    open fun onKickedOffline() {}
}
