/*
 * Forwards each MediaPlayer seek completion to the player's event handler as an
 * "audio.onSeekComplete" event with an empty argument map.
 */
package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer
import java.util.HashMap

class PlayerSeekListener(private val player: AppListUploader) :
    MediaPlayer.OnSeekCompleteListener {

    override fun onSeekComplete(mp: MediaPlayer) {
        val args: MutableMap<String, String> = HashMap()
        player.eventHandler.sendEvent("audio.onSeekComplete", args)
    }
}
