package app.guestsession

import io.trtc.tuikit.atomicxcore.api.login.LoginListener

/**
 * Registered while a live session's renewal is armed. A kicked-off user can't be renewed in
 * place: the page of the live session closes and asks the Dart side to recover it.
 */
class GuestLoginListener : LoginListener() {
    override fun onKickedOffline() {
        GuestSessionManager.liveSession?.closeForSession(GuestSessionManager.sid)
    }
}
