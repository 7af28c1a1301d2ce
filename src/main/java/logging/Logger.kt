package logging

import android.util.Log

/** The SDK's logger: writes to logcat at the given level. */
object Logger {
    /** The lowest level that is written. */
    var level = LogLevel.VERBOSE

    fun log(level: LogLevel, tag: String, message: String) {
        if (level >= this.level) Log.println(level.priority, tag, message)
    }
}
