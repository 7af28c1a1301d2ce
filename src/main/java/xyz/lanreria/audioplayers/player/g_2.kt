package xyz.lanreria.audioplayers.player

import audio.AudioContext
import source.AudioSource

/**
 * The player behind a wrapped player (AppListUploader); plugin/bridge/DispatchHandler kind 29 is the
 * MediaPlayer one. Times are in milliseconds.
 */
interface g_2 {
    /** The duration, null when unknown. */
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
