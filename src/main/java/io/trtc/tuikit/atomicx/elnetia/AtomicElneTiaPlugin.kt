package io.trtc.tuikit.atomicx.elnetia

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * The album picker's Flutter plugin. "pickMedia" opens the picker with the config in its
 * arguments and answers at once; what the picker does is sent back as "onElneTiaEvent" calls.
 */
class AtomicElneTiaPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    private var handler: ElneTiaHandler? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "atomic_elnetia")
        channel.setMethodCallHandler(this)
        handler = ElneTiaHandler(binding.applicationContext) { a(this, it) }
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "pickMedia" -> {
                handler?.openPicker(call.arguments as? Map<*, *>)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        handler = null
    }

    companion object {
        /**
         * Sends one picker event to the Dart side.
         */
        @JvmStatic
        fun a(plugin: AtomicElneTiaPlugin, event: Map<*, *>) {
            plugin.channel.invokeMethod("onElneTiaEvent", event)
        }
    }
}
