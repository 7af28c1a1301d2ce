package state

import playback.PlaybackSessionStore

/** Picture-in-picture state of the live mini window's host activity. */
class MiniWindowState {
    var isInPip: Boolean = false
    /** The picture-in-picture play session, reported when it ends. */
    val sessionTracker = PlaybackSessionStore()
}
