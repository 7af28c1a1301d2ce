// Stands in for ThumbPlayer's codec log (Tencent's player SDK, not served).
package log

import android.util.Log

object CodecLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
