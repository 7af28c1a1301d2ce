package transcoder

import android.os.Handler
import android.os.Looper

/**
 * Handler of one pipeline thread: onFinished runs the action its owner set once the muxer is done,
 * finish ends the thread after the work already queued.
 */
class FinishListener(looper: Looper) : Handler(looper) {
    var onFinishedAction: (() -> Unit)? = null

    fun onFinished() {
        onFinishedAction?.invoke()
    }

    fun finish() {
        looper.quitSafely()
    }
}
