package xyz.lanreria.audioplayers.player

import audio.AudioContext
import audio.ReleaseMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import source.AudioSource
import sources.SourceValue

/**
 * The low-latency (LOW_LATENCY mode) player behind a wrapped player: it plays its source as one
 * sound of a SoundPool that the SoundPoolManager shares. A SoundPool knows no duration or position,
 * and a stream can only start over.
 */
class SelectFieldStateCopier(
    val wrappedPlayer: AppListUploader,
    private val soundPools: SoundPoolManager,
) : g_2 {
    val scope = MainScope()
    var soundPoolWrapper = soundPools.getSoundPoolWrapper(wrappedPlayer.audioContext)
    var soundId: Int? = null
    private var streamId: Int? = null
    private var source: SourceValue? = null
    private val soundPool get() = soundPoolWrapper.soundPool

    override fun getDuration(): Int? = null

    override fun getCurrentPosition(): Int? = null

    override fun f(): Boolean = false

    override fun k(f: Float, f2: Float) {
        streamId?.let { soundPool.setVolume(it, f, f2) }
    }

    /** The source is fetched off the main thread (a remote one is downloaded), then loaded on Main. */
    override fun a(source: AudioSource) {
        release()
        this.source = source as SourceValue
        val start = System.currentTimeMillis()
        scope.launch(Dispatchers.IO) { LoadSoundSourceCoroutine(source, this@SelectFieldStateCopier, this@SelectFieldStateCopier, start).invokeSuspend() }
    }

    override fun setRate(rate: Float) {
        streamId?.let { soundPool.setRate(it, rate) }
    }

    /** Other attributes take another pool: the sound is loaded again there. */
    override fun d(context: AudioContext) {
        val wrapper = soundPools.getSoundPoolWrapper(context)
        if (wrapper === soundPoolWrapper) return
        val loaded = source
        release()
        soundPoolWrapper = wrapper
        loaded?.let { a(it) }
    }

    override fun pause() {
        streamId?.let { soundPool.pause(it) }
    }

    // The pool loads a source as it is set.
    override fun prepare() {}

    override fun release() {
        stop()
        soundId?.let {
            soundPool.unload(it)
            soundPoolWrapper.soundIdToPlayer.remove(it)
        }
        soundId = null
    }

    override fun reset() {}

    override fun seekTo(position: Int) {
        if (position != 0) throw UnsupportedOperationException("LOW_LATENCY mode does not support: seek")
        if (streamId != null) {
            stop()
            if (wrappedPlayer.playing) start()
        }
    }

    override fun setLooping(loop: Boolean) {
        streamId?.let { soundPool.setLoop(it, if (loop) -1 else 0) }
    }

    /** A paused stream resumes; else the loaded sound plays with the wrapped player's settings. */
    override fun start() {
        val stream = streamId
        if (stream != null) {
            soundPool.resume(stream)
        } else {
            val sound = soundId ?: return
            val loop = if (wrappedPlayer.releaseMode == ReleaseMode.LOOP) -1 else 0
            streamId = soundPool.play(sound, wrappedPlayer.volume, wrappedPlayer.volume, 0, loop, wrappedPlayer.rate)
        }
    }

    override fun stop() {
        streamId?.let { soundPool.stop(it) }
        streamId = null
    }
}
