// Stands in for the audioplayers plugin's player interface (the plugin is not served; the tree names
// it under this R8 name): what a wrapped player asks of its MediaPlayer or SoundPool player
// (plugin/bridge/DispatchHandler kind 29 is the MediaPlayer one).
package xyz.lanreria.audioplayers.player

import audio.AudioContext
import source.AudioSource

interface g_2 {
    fun getDuration(): Int?
    fun getCurrentPosition(): Int?
    /** Whether it plays a live stream (no known duration). */
    fun f(): Boolean
    /** Sets the left and right volume. */
    fun k(f: Float, f2: Float)
    /** Sets the source. */
    fun a(source: AudioSource)
    fun setRate(rate: Float)
    /** Applies the audio context. */
    fun d(context: AudioContext)
    fun pause()
    fun prepare()
    fun release()
    fun reset()
    fun seekTo(position: Int)
    fun setLooping(loop: Boolean)
    fun start()
    fun stop()
}
