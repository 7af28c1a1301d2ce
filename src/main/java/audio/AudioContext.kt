package audio

import android.media.AudioAttributes
import android.media.AudioManager

/**
 * How a player plays: the usage and content type of its audio attributes, whether it keeps the
 * device awake while playing, and the audio focus it asks for.
 */
class AudioContext(
    val usageType: Int = AudioAttributes.USAGE_MEDIA,
    val contentType: Int = AudioAttributes.CONTENT_TYPE_MUSIC,
    val stayAwake: Boolean = false,
    val audioFocus: Int = AudioManager.AUDIOFOCUS_GAIN,
) {
    fun buildAttributes(): AudioAttributes =
        AudioAttributes.Builder().setUsage(usageType).setContentType(contentType).build()
}
