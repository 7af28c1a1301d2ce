// Stands in for the audioplayers plugin's audio context (the plugin is not served): the usage and
// content type a player plays with, and whether it keeps the device awake.
package audio

import android.media.AudioAttributes

class AudioContext(val usageType: Int, val contentType: Int, val stayAwake: Boolean) {
    fun buildAttributes(): AudioAttributes =
        AudioAttributes.Builder().setUsage(usageType).setContentType(contentType).build()
}
