package audio

import android.content.Context
import android.media.AudioManager
import android.util.Log

/**
 * What the players of the audioplayers plugin share: the application context, its audio manager
 * and the plugin's log.
 */
class AudioPlayerRef(val context: Context) {

    fun getAudioManager(): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun log(message: String) {
        Log.d("AudioPlayers", message)
    }
}
