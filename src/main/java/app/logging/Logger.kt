package app.logging

import android.util.Log

/**
 * Debug log of the player pieces.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
