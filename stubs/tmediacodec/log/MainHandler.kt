// Stands in for ThumbPlayer's main thread handler (Tencent's player SDK, not served).
package log

import android.os.Handler
import android.os.Looper

object MainHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
