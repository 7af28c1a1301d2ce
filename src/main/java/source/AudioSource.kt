package source

import android.media.MediaPlayer

/** What a player plays. */
interface AudioSource {
    /** Sets this source as the MediaPlayer's data source. */
    fun applyTo(player: MediaPlayer)
}
