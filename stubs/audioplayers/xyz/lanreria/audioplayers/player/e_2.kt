// Stands in for the audioplayers plugin's MediaPlayer listener (the plugin is not served; the tree
// names it under this R8 name): reports to its wrapped player.
package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer

class e_2(private val player: o) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean = player.onError(what, extra)
}
