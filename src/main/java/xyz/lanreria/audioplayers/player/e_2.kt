package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer

/** The MediaPlayer's error listener: reports to its wrapped player. */
class e_2(private val player: AppListUploader) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean = player.onError(what, extra)
}
