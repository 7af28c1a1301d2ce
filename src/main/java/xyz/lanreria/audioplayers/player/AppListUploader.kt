package xyz.lanreria.audioplayers.player

import android.media.AudioManager
import android.os.Build
import audio.AudioContext
import audio.AudioPlayerRef
import audio.ReleaseMode
import plugin.bridge.DispatchHandler
import source.AudioSource
import xyz.lanreria.audioplayers.EventHandler

/**
 * One player of the Dart side: its MediaPlayer player (DispatchHandler kind 29) or, in LOW_LATENCY
 * mode, its SoundPool player (SelectFieldStateCopier), made with the first source; the settings kept
 * across sources, and the events it sends back through eventHandler. Commands that need a prepared
 * player wait for the prepare: a play starts (once audio focus is granted), and a seek runs, once it
 * is done.
 */
class AppListUploader(
    val ref: AudioPlayerRef,
    val eventHandler: EventHandler,
    var audioContext: AudioContext,
    val soundPools: SoundPoolManager,
) {
    var player: g_2? = null
    var releaseMode = ReleaseMode.RELEASE
        set(value) {
            field = value
            player?.setLooping(value == ReleaseMode.LOOP)
        }
    var volume = 1.0f
        set(value) {
            field = value
            player?.k(value, value)
        }
    var rate = 1.0f
        set(value) {
            field = value
            // A paused player keeps the rate for its next start, since setting it starts playback.
            if (playing && prepared) player?.setRate(value)
        }
    var playing = false

    /** LOW_LATENCY mode: a change releases the player, and the source goes to one of the other kind. */
    var lowLatency = false
        set(value) {
            if (field == value) return
            field = value
            release()
            source?.let { setSource(it) }
        }

    // Variant 0 asks for focus by listener, the others (API 26 on) by AudioFocusRequest.
    private val focus = AudioFocusController(
        this, FocusGrantedCallback(this), FocusLossCallback(this), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 1 else 0,
    )
    var prepared = false

    // A seek asked for before the player was prepared, or -1.
    private var pendingSeek = -1

    // Kept so that a released player plays it again.
    private var source: AudioSource? = null

    fun setSource(source: AudioSource) {
        this.source = source
        prepared = false
        val current = player ?: (if (lowLatency) SelectFieldStateCopier(this, soundPools) else DispatchHandler(this)).also { player = it }
        current.a(source)
        current.k(volume, volume)
        current.setLooping(releaseMode == ReleaseMode.LOOP)
        current.prepare()
    }

    /** A player released by a stop prepares its source again and starts once prepared. */
    fun play() {
        if (playing) return
        player ?: source?.let { setSource(it); player } ?: return
        playing = true
        if (prepared) focus.maybeRequestAudioFocus()
    }

    fun pause() {
        if (!playing) return
        playing = false
        if (prepared) player?.pause()
    }

    /**
     * RELEASE frees the player. The other modes keep it at the start: a live stream is stopped and
     * prepared again, anything else seeks to 0.
     */
    fun stop() {
        focus.resetState()
        if (releaseMode == ReleaseMode.RELEASE) {
            release()
            return
        }
        pause()
        val current = player ?: return
        if (!prepared) return
        if (current.f()) {
            current.stop()
            prepared = false
            current.prepare()
        } else {
            seek(0)
        }
    }

    fun release() {
        focus.resetState()
        player?.release()
        player = null
        playing = false
        prepared = false
        pendingSeek = -1
    }

    /** A new audio context goes to the focus request and the player; one that wants no focus gives it up. */
    fun updateAudioContext(context: AudioContext) {
        if (context.audioFocus == AudioManager.AUDIOFOCUS_NONE) focus.resetState()
        audioContext = context
        focus.setState(context)
        focus.release()
        player?.d(context)
    }

    fun seek(position: Int) {
        if (prepared) player?.seekTo(position) else pendingSeek = position
    }

    fun getDuration(): Int? = if (prepared) player?.getDuration() else null

    fun getCurrentPosition(): Int? = if (prepared) player?.getCurrentPosition() else null

    fun onPrepared() {
        prepared = true
        eventHandler.sendEvent("audio.onDuration", mapOf("value" to (player?.getDuration() ?: 0)))
        eventHandler.sendEvent("audio.onPrepared", mapOf("value" to true))
        if (playing) focus.maybeRequestAudioFocus()
        if (pendingSeek >= 0) {
            // No call waits to answer this seek: one the player can't do goes to the Dart side as an error event.
            try {
                player?.seekTo(pendingSeek)
            } catch (e: UnsupportedOperationException) {
                eventHandler.sendEvent("audio.onError", mapOf("code" to "AndroidAudioError", "message" to e.message))
            }
            pendingSeek = -1
        }
    }

    /** The player can't go on: it is released and the error goes to the Dart side. */
    fun onError(what: Int, extra: Int): Boolean {
        release()
        eventHandler.sendEvent("audio.onError", mapOf("code" to "AndroidAudioError", "what" to what, "extra" to extra))
        return true
    }

    fun onBuffering(percent: Int) {
        ref.log("Buffered $percent%")
    }
}
