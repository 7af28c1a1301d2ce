package sources

import android.media.MediaPlayer
import source.AudioSource

/** A source given by URL: a remote address, or a local file path (isLocal). */
class SourceValue(val url: String, val isLocal: Boolean) : AudioSource {

    override fun applyTo(player: MediaPlayer) {
        player.setDataSource(url)
    }
}
