package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer

/** The MediaPlayer's buffering listener: reports to its wrapped player. */
class f_2(private val player: AppListUploader) : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        player.onBuffering(percent)
    }
}
