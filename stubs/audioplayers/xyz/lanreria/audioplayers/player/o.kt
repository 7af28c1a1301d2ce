// Stands in for the audioplayers plugin's wrapped player (the plugin is not served; the tree names it
// under this R8 name): its plugin ref (a), audio context (c), player (e), rate (i) and whether it
// should play (n_2); the player's MediaPlayer listeners report to it.
package xyz.lanreria.audioplayers.player

import audio.AudioContext
import audio.AudioPlayerRef

class o(@JvmField val a: AudioPlayerRef, @JvmField var c: AudioContext) {
    @JvmField
    var e: g_2? = null
    @JvmField
    var i = 1.0f
    @JvmField
    var n_2 = false
    var prepared = false
        private set
    var bufferedPercent = 0
        private set

    /** A player asked to play before its source was ready starts once it is. */
    fun onPrepared() {
        prepared = true
        if (n_2) e?.start()
    }

    fun onCompletion() {
        n_2 = false
    }

    /** Nothing waits for a seek here. */
    fun onSeekComplete() {}

    /** An error leaves the player unprepared and stopped; the error is not consumed. */
    fun onError(what: Int, extra: Int): Boolean {
        prepared = false
        n_2 = false
        return false
    }

    fun onBuffering(percent: Int) {
        bufferedPercent = percent
    }
}
