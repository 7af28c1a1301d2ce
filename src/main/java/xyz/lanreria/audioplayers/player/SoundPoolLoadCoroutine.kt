package xyz.lanreria.audioplayers.player

import kotlinx.coroutines.CoroutineScope
import sources.SourceValue

/** Loads a source's local file into the player's SoundPool, on Main (LoadSoundSourceCoroutine starts it). */
class SoundPoolLoadCoroutine(
    private val outer: SelectFieldStateCopier,
    private val filePath: String,
    private val soundPoolPlayer: SelectFieldStateCopier,
    private val value: SourceValue,
    private val start: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ref = outer.wrappedPlayer.ref
        ref.log("Now loading $filePath")
        val soundId = outer.soundPoolWrapper.soundPool.load(filePath, 1)
        outer.soundPoolWrapper.soundIdToPlayer[soundId] = soundPoolPlayer
        soundPoolPlayer.soundId = soundId
        ref.log("time to call load() for ${value.url}: ${System.currentTimeMillis() - start} player=$soundPoolPlayer")
    }
}
