package codec

import android.media.MediaFormat

object ProfileLevelUtils {
    /**
     * The (profile, level) a format asks for; 0 where the key is absent.
     */
    fun getProfileLevel(format: MediaFormat): Pair<Int, Int> {
        val profile = if (format.containsKey(MediaFormat.KEY_PROFILE)) format.getInteger(MediaFormat.KEY_PROFILE) else 0
        val level = if (format.containsKey(MediaFormat.KEY_LEVEL)) format.getInteger(MediaFormat.KEY_LEVEL) else 0
        return profile to level
    }
}
