// Stands in for the audioplayers plugin's source (the plugin is not served): what a player plays.
package source

import android.media.MediaPlayer

interface AudioSource {
    /** Sets this source as the MediaPlayer's data source. */
    fun applyTo(player: MediaPlayer)
}
