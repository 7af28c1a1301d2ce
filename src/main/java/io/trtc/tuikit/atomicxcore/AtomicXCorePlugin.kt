package io.trtc.tuikit.atomicxcore

import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridBridge

class AtomicXCorePlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel
  private lateinit var bridge : HybridBridge

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The channel name must match the one the Dart side opens, or its calls never arrive here.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "atomic_x_core")
    channel.setMethodCallHandler(this)
    // Store state and events go back to the Dart side as "onEvent" calls: the listener key that
    // matched and the event's params, both JSON.
    bridge = HybridBridge(flutterPluginBinding.applicationContext) { key, params ->
      channel.invokeMethod("onEvent", mapOf("key" to key, "params" to params))
    }
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      // Replies with a string such as "Android 14", taken from the OS release name.
      result.success("Android ${Build.VERSION.RELEASE}")
    } else if (call.method == "callAPI") {
      // The argument is the JSON request; the reply is the JSON response.
      bridge.callAPI(call.arguments as String) { result.success(it) }
    } else if (call.method == "addListener") {
      bridge.addListener(call.arguments as String)
      result.success(null)
    } else if (call.method == "removeListener") {
      bridge.removeListener(call.arguments as String)
      result.success(null)
    } else {
      // Any other method name gets notImplemented, so the Dart caller gets an error rather than
      // waiting forever.
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Clearing the handler stops the engine from calling into this instance after detach.
    channel.setMethodCallHandler(null)
  }
}
