package player

import android.media.MediaPlayer
import xyz.lanreria.audioplayers.player.AppListUploader

/** A MediaPlayer's prepared listener; kind 1 (the only one given) reports to the wrapped audio player. */
class PreparedListener(private val player: AppListUploader, val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.onPrepared()
    }
}
