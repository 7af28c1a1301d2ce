package errors

import android.util.Log
import app.player.PlayerError

/** Pigeon's wrapError: the reply a host API handler sends for an error it caught. */
object ErrorUtils {
    /** A PlayerError (the Pigeon FlutterError) gives its code, message and details; any other its class name, text and stack trace. */
    @JvmStatic
    fun wrapError(exception: Throwable): List<Any?> =
        if (exception is PlayerError) {
            listOf(exception.description, exception.message, exception.data)
        } else {
            listOf(exception.javaClass.simpleName, exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
        }
}
