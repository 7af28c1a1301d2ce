// Stands in for the audioplayers plugin's MediaPlayer prepared listener (the plugin is not served);
// kind 1 reports to its wrapped player.
package player

import android.media.MediaPlayer
import xyz.lanreria.audioplayers.player.o

class PreparedListener(private val player: o, val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.onPrepared()
    }
}
