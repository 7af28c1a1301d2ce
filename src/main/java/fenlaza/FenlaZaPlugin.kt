package fenlaza

import android.os.Build
import com.taltanix.lib.downloader.ServiceNameMessageHandler
import common.MethodCall
import common.MethodCallHandler
import common.MethodChannel
import common.MethodResult
import app.bridge.ConversationBridge
import pigeon.DecodeDebugToolsApi
import plugins.FlutterPlugin
import plugins.FlutterPluginBinding
import tp.player.ThreadManager

class FenlaZaPlugin : FlutterPlugin, MethodCallHandler {

    companion object {
        @JvmField
        var pigeonHandler: ThreadManager? = null
    }

    lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        // The channel name must match the Dart side exactly, or calls from Flutter get no handler.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "decode_debug_tools")
        channel.setMethodCallHandler(this)

        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // Both Pigeon message handlers below share this one ThreadManager.
        val handler = ThreadManager(1)
        // Pigeon 消息通道：每个 API 方法一个通道
        ConversationBridge(
            24,
            binaryMessenger,
            "dev.flutter.pigeon.decode_debug_tools.DecodeDebugToolsApi.getChannelType",
            DecodeDebugToolsApi.codec,
            null
        ).setMessageHandler(com.tencent.timpush.fcm.a_2(handler, 3))
        ConversationBridge(
            24,
            binaryMessenger,
            "dev.flutter.pigeon.decode_debug_tools.DecodeDebugToolsApi.setServiceName",
            DecodeDebugToolsApi.codec,
            null
        ).setMessageHandler(ServiceNameMessageHandler(handler))
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Clears the method call handler so no further calls reach this instance after detach.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Only getPlatformVersion is answered. Any other method name gets notImplemented.
        if (call.method == "getPlatformVersion") {
            result.success("Android ${Build.VERSION.RELEASE}")
        } else {
            result.notImplemented()
        }
    }
}
