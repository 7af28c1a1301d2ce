package xyz.lanreria.audioplayers.player

import android.media.SoundPool
import audio.AudioPlayerRef

/** A pool's load listener: the player whose sound is loaded is prepared. */
class SoundLoadCompleteListener(private val ref: AudioPlayerRef, private val wrapper: SoundPoolWrapper) :
    SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        ref.log("Loaded $sampleId")
        wrapper.soundIdToPlayer[sampleId]?.wrappedPlayer?.onPrepared()
    }
}
