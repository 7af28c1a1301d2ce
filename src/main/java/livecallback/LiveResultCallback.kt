package livecallback

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

/**
 * The reply of a sampleapp/live call that finishes later: kind 0 answers with the value it gets,
 * any other kind answers with an error whose message it gets. owner is the channel's handler
 * (MultiChannelHandler kind 8); the reply goes out on the main thread.
 */
class LiveResultCallback(
    val owner: Any,
    val reply: MethodChannel.Result,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val handler = Handler(Looper.getMainLooper())
        when (kind) {
            0 -> handler.post { reply.success(value) }
            else -> handler.post { reply.error("live_error", value as String, null) }
        }
    }
}
