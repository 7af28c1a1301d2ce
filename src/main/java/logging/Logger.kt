package logging

import android.util.Log

/** The SDK's logger: writes to logcat at the given level. */
object Logger {
    fun log(level: LogLevel, tag: String, message: String) {
        Log.println(level.priority, tag, message)
    }
}
