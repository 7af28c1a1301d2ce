/*
 * Bridges a Flutter method channel named plugin_uikit to native Android calls. Attaching to the
 * engine creates the channel and registers this object as its handler, and detaching unregisters
 * it. Each incoming call either returns the OS release string, or builds a short toast request
 * that is handed to OperationBase.showToast, or is reported as not implemented.
 */
package app.dialog

import android.os.Build
import android.widget.Toast
import app.lifecycle.OperationBase
import app.lifecycle.ToastRequest
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import toastapi.ToastLevel

class UikitPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "plugin_uikit")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // This needs onAttachedToEngine to have run first, because channel is lateinit.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> {
                result.success("Android ${Build.VERSION.RELEASE}")
            }
            "showToast" -> {
                val message = call.argument<CharSequence>("message")
                val level = call.argument<String>("level")
                val request = ToastRequest().apply {
                    this.message = message
                    this.duration = Toast.LENGTH_SHORT
                    // This picks the first ToastLevel whose value equals the level string; with no
                    // match, first throws and result is never answered.
                    this.level = ToastLevel.values().first { it.value == level }
                }
                OperationBase.showToast(request)
                result.success(null)
            }
            else -> result.notImplemented()
        }

    }
}
