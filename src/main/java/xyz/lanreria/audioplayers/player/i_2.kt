package xyz.lanreria.audioplayers.player

import android.os.Handler
import basicchannel.LambdaResult
import io.flutter.plugin.common.MethodChannel

/**
 * R8 merged class; this is its sampleapp/live role: the native live screens' calls to the Dart
 * side on that channel (MultiChannelHandler kind 8 makes it, LiveBridge.eventSender holds it).
 */
class i_2(val channel: MethodChannel, val handler: Handler) {
    /**
     * Calls method on the main thread; the reply goes to onSuccess, an error or a missing Dart
     * handler to onError(code, message).
     */
    fun e(method: String, arguments: Any?, onSuccess: (Any?) -> Any?, onError: (Any?, Any?) -> Any?) {
        handler.post {
            channel.invokeMethod(method, arguments, LambdaResult({ onSuccess(it) }, { code, message -> onError(code, message) }, method))
        }
    }
}
