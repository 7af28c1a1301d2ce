package util

import java.util.Locale

object DimensUtils {
    /**
     * A duration in ms as m:ss, or h:mm:ss from one hour on; 61500 gives "1:01".
     */
    fun formatDuration(durationMs: Int): String {
        val totalSeconds = (durationMs.coerceAtLeast(0) / 1000)
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
