/*
 * When a MediaPlayer finishes, this stops the player unless its release mode is LOOP, then always
 * sends an "audio.onComplete" event with empty arguments to the player's event handler.
 */
package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer
import audio.ReleaseMode
import java.util.HashMap

class PlayerCompletionListener(private val player: AppListUploader) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        if (player.releaseMode != ReleaseMode.LOOP) {
            // If loop mode still keep player as started
            player.stop()
        }
        val args: MutableMap<String, String> = HashMap()
        player.eventHandler.sendEvent("audio.onComplete", args)
    }
}
