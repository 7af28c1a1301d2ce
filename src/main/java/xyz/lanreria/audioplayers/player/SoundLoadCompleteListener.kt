package xyz.lanreria.audioplayers.player

import android.media.SoundPool
import audio.AudioPlayerRef

/** A pool's load listener: the player whose sound is loaded is prepared. */
class SoundLoadCompleteListener(private val ref: AudioPlayerRef, private val wrapper: SoundPoolWrapper) :
    SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status != 0) {
            ref.log("Failed to load $sampleId, status $status")
            wrapper.soundIdToPlayer[sampleId]?.wrappedPlayer?.onError(status, 0)
            return
        }
        ref.log("Loaded $sampleId")
        wrapper.soundIdToPlayer[sampleId]?.wrappedPlayer?.onPrepared()
    }
}
