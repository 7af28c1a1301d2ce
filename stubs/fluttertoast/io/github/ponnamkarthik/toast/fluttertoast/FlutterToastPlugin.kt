// Stands in for the fluttertoast plugin's FlutterToastPlugin (the plugin is not served): it opens the
// plugin's channel and hands its calls to the handler the project holds (plugin/bridge/DispatchHandler
// kind 15, with the application context).
package io.github.ponnamkarthik.toast.fluttertoast

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import plugin.bridge.DispatchHandler

class FlutterToastPlugin : FlutterPlugin {
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "PonnamKarthik/fluttertoast").apply {
            setMethodCallHandler(DispatchHandler(15, binding.applicationContext, null))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
