/*
 * Sends PiP mode changes from the host to Flutter on a fixed channel and reports the outcome
 * through a Result callback. A new channel using the lazily fetched NORMAL codec is built on every
 * send.
 */
package app.bridge3

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** Host → Flutter：PiP 模式切换事件。 */
class PipModeFlutterApi(val binaryMessenger: BinaryMessenger) {

    companion object {
        val codec = lazy { BridgeMessageCodec.NORMAL }
    }

    fun sendPipModeChanged(isInPipMode: Boolean, callBack: (Result<Unit>) -> Unit) {
        val channelName =
            "dev.flutter.pigeon.decode_bridge.DecodeBridgeFlutterApi.onPipModeChanged"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec.value)
        channel.send(listOf(isInPipMode)) {
            // A list reply with more than one element is read as an error list of code, message
            // and details. A shorter list means success, and a reply that is not a list is a
            // channel error.
            if (it is List<*>) {
                if (it.size > 1) {
                    callBack(Result.failure(BridgeError(it[0] as String, it[1] as String?, it[2] as String?)))
                } else {
                    callBack(Result.success(Unit))
                }
            } else {
                callBack(
                    Result.failure(
                        BridgeError("channel-error", "Unable to establish connection on channel: $channelName", "")
                    )
                )
            }
        }
    }
}
