package xyz.lanreria.audioplayers.player

import android.media.SoundPool
import java.util.HashMap

/** A SoundPool of the SoundPoolManager and the low-latency player of each sound loaded in it. */
class SoundPoolWrapper(val soundPool: SoundPool) {
    val soundIdToPlayer = HashMap<Int, SelectFieldStateCopier>()
}
