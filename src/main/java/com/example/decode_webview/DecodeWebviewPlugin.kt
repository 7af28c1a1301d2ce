package com.example.decode_webview

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

/** DecodeWebviewPlugin */
class DecodeWebviewPlugin: FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel : MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // This name must match the channel name on the Dart side.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "decode_webview")
        channel.setMethodCallHandler(this)

        // Only viewType 0 is registered, so views of type "decode_webview_2" are always
        // FlutterWebView.
        flutterPluginBinding.platformViewRegistry.registerViewFactory("decode_webview_2", FlutterWebViewFactory(flutterPluginBinding.binaryMessenger, 0))
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "getPlatformVersion") {
            result.success("Android ${android.os.Build.VERSION.RELEASE}")
        } else {
            // Any method other than getPlatformVersion gets notImplemented().
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}
