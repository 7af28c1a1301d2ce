package events

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * The push plugin's side of the Dart app: while attached to an engine it sends push events (a
 * notification tapped, a push message received or revoked) to Dart as method calls on its channel.
 * The plugin attached last is the instance the push listeners use.
 */
class FlutterEventBridge : FlutterPlugin {
    lateinit var channel: MethodChannel

    @JvmField
    @Volatile
    var attached = false

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "tencent_cloud_chat_push")
        attached = true
        instance = this
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        attached = false
    }

    /**
     * Dropped while no engine is attached; Dart sends no reply.
     */
    fun emit(event: String, data: Any?) {
        if (attached) {
            channel.invokeMethod(event, data, null)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: FlutterEventBridge? = null
    }
}
