// Stands in for the audioplayers plugin's MediaPlayer listener (the plugin is not served; the tree
// names it under this R8 name): reports to its wrapped player.
package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer

class f_2(private val player: o) : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) { player.onBuffering(percent) }
}
