package app.util

import android.util.Log
import app.bridge3.BridgeError

object DimensUtils {
    /**
     * Pigeon's error reply: a BridgeError gives its code, message and details; any other throwable
     * its class name, text, and cause with stack trace.
     */
    fun wrapError(exception: Throwable): List<Any?> =
        if (exception is BridgeError) {
            listOf(exception.code, exception.message, exception.details)
        } else {
            listOf(
                exception.javaClass.simpleName,
                exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
            )
        }
}
