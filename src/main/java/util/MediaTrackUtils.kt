package util

import android.media.MediaExtractor
import android.media.MediaFormat

/**
 * Track lookups of the transcoder.
 */
object MediaTrackUtils {
    /**
     * Index of the first track whose MIME type starts with prefix, or -1.
     */
    fun findTrackIndex(extractor: MediaExtractor, prefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: continue
            if (mime.startsWith(prefix)) return i
        }
        return -1
    }

    fun getIntOrDefault(format: MediaFormat, key: String, default: Int): Int =
        if (format.containsKey(key)) runCatching { format.getInteger(key) }.getOrDefault(default) else default
}
