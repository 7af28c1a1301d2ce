package playback

import android.os.SystemClock

/**
 * A play session that runs while the live plays out of sight (in the background or in
 * picture-in-picture), and the video snapshot left for the next page of the same session.
 */
class PlaybackSessionStore {
    var type: String? = null
    var startedAt = 0L
    var snapshot: Any? = null
    var snapshotSessionId: String? = null
    var snapshotTime = 0L

    /** Starts a session of the given type; one already running keeps its start. */
    fun begin(type: String) {
        if (this.type != null) return
        this.type = type
        startedAt = SystemClock.elapsedRealtime()
    }

    /** Ends the running session: its type and its length in milliseconds, or null when none runs. */
    fun end(): Pair<String, Long>? {
        val running = type ?: return null
        type = null
        return running to (SystemClock.elapsedRealtime() - startedAt)
    }

    /**
     * Hands over the snapshot once: only to the session it was taken in and within 10 s of being
     * taken; it is cleared either way.
     */
    fun takeSnapshot(now: Long, sessionId: String?): Any? {
        val taken = snapshot
        val fresh = sessionId != null && sessionId == snapshotSessionId && now - snapshotTime <= 10_000L
        snapshot = null
        snapshotSessionId = null
        return if (fresh) taken else null
    }
}
