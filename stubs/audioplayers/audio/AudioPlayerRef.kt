// Stands in for the audioplayers plugin's reference to itself (the plugin is not served): the
// context (b) its players run in.
package audio

import android.content.Context

class AudioPlayerRef(@JvmField val b: Context)
