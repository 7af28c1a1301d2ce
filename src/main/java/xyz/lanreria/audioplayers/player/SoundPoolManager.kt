package xyz.lanreria.audioplayers.player

import android.media.AudioAttributes
import android.media.SoundPool
import audio.AudioContext
import audio.AudioPlayerRef
import java.util.HashMap

/**
 * The low-latency players' SoundPools (PlayerChannelHandler kind 0, un-merged): one pool per distinct
 * audio attributes, shared by every player of the plugin that plays with them.
 */
class SoundPoolManager(private val ref: AudioPlayerRef) {

    private val pools = HashMap<AudioAttributes, SoundPoolWrapper>()

    fun prepareSoundPool(audioContext: AudioContext) {
        val attributes = audioContext.buildAttributes()
        // There is one SoundPool per distinct attributes value, and equal attributes reuse the
        // existing pool.
        if (!pools.containsKey(attributes)) {
            val pool = SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(32)
                .build()
            ref.log("Create SoundPool with $attributes")
            val wrapper = SoundPoolWrapper(pool)
            pool.setOnLoadCompleteListener(SoundLoadCompleteListener(ref, wrapper))
            pools[attributes] = wrapper
        }
    }

    fun getSoundPoolWrapper(audioContext: AudioContext): SoundPoolWrapper {
        prepareSoundPool(audioContext)
        return pools[audioContext.buildAttributes()]!!
    }

    fun dispose() {
        pools.values.forEach { it.soundPool.release() }
        pools.clear()
    }
}
