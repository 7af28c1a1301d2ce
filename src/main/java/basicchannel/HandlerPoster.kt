package basicchannel

import android.os.Handler
import app.dispatch.DeferredTask
import handlers2.MultiChannelHandler
import io.flutter.plugin.common.MethodChannel.Result as ResultSender

/** Posts the value to the holder's handler; [kind] 0 takes a list, any other kind a message string. */
class HandlerPoster(
    private val holder: MultiChannelHandler,
    private val sink: ResultSender,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast runs on the calling thread, before posting. A value of the wrong type throws
        // there, and nothing is posted.
        when (kind) {
            0 -> {
                // kind 0 requires a List. Every other kind requires a String.
                val list = p1 as List<*>
                (holder.target as Handler).post(DeferredTask(16, sink, list))
            }
            else -> {
                val msg = p1 as String
                (holder.target as Handler).post(DeferredTask(sink, msg))
            }
        }
    }
}
