/*
 * Connects a Flutter plugin to the engine. A MethodChannel named decode_debug_tools sends calls to
 * onMethodCall, which answers only getPlatformVersion. Two BasicMessageChannels using the
 * DecodeDebugToolsApi codec route the getChannelType and setServiceName messages to handlers that
 * share one ThreadManager.
 */
package fenlaza

import android.os.Build
import com.taltanix.lib.downloader.PluginCallbackAdapter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import pigeon.DecodeDebugToolsApi
import tp.player.ThreadManager

class FenlaZaPlugin : FlutterPlugin, MethodCallHandler {

    companion object {
        @JvmField
        var pigeonHandler: ThreadManager? = null
    }

    /**
     * Assigned in onAttachedToEngine; reading it before then, including in a detach with no prior
     * attach, throws UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "decode_debug_tools")
        channel.setMethodCallHandler(this)

        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // One ThreadManager, created with 1, is passed to both message handlers below.
        val handler = ThreadManager(1)
        // Pigeon 消息通道：每个 API 方法一个通道
        BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.decode_debug_tools.DecodeDebugToolsApi.getChannelType",
            DecodeDebugToolsApi.codec
        ).setMessageHandler(com.tencent.timpush.fcm.a_2(handler, 3))
        BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.decode_debug_tools.DecodeDebugToolsApi.setServiceName",
            DecodeDebugToolsApi.codec
        ).setMessageHandler(PluginCallbackAdapter(handler))
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "getPlatformVersion") {
            result.success("Android ${Build.VERSION.RELEASE}")
        } else {
            // Every other method name gets notImplemented, which the Dart caller receives as a
            // missing-plugin error.
            result.notImplemented()
        }
    }
}
