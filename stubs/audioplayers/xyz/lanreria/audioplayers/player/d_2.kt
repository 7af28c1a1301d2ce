// Stands in for the audioplayers plugin's MediaPlayer listener (the plugin is not served; the tree
// names it under this R8 name): reports to its wrapped player.
package xyz.lanreria.audioplayers.player

import android.media.MediaPlayer

class d_2(private val player: o) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) { player.onSeekComplete() }
}
