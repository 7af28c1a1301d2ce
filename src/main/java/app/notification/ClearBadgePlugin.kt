/*
 * Serves the "bifuim" method channel and hosts an AtomicAudioRecorderPlugin. Attaching to the
 * engine stores the application context in OperationBase.appContext, creates the recorder and
 * registers this object as the channel handler. Every activity attach, detach and config-change
 * callback is forwarded to the recorder. The one handled call cancels the app's notifications, and
 * detaching from the engine disposes the recorder and unregisters the handler.
 */
package app.notification

import androidx.core.app.NotificationManagerCompat
import app.lifecycle.OperationBase
import com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder.AtomicAudioRecorderPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

class ClearBadgePlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    var channel: MethodChannel? = null
    var audioRecorderPlugin: AtomicAudioRecorderPlugin? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        OperationBase.appContext = flutterPluginBinding.applicationContext
        audioRecorderPlugin = AtomicAudioRecorderPlugin(flutterPluginBinding)
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "bifuim")
        channel?.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "clearAppBadgeAndNotifications") {
            // Without a stored context the call still reports success, but nothing is cancelled.
            val context = OperationBase.appContext ?: run {
                result.success(null)
                return
            }
            // cancelAll removes every notification this app posted; no separate badge call is
            // made.
            NotificationManagerCompat.from(context).cancelAll()
            result.success(null)
        } else {
            // Any other method name is answered as not implemented.
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(flutterPluginBinding: FlutterPluginBinding) {
        audioRecorderPlugin?.dispose()
        audioRecorderPlugin = null
        // The handler is cleared before the channel reference is dropped, so later messages on
        // "bifuim" no longer reach this object.
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        audioRecorderPlugin?.attachToActivity(binding.activity)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        audioRecorderPlugin?.detachFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        audioRecorderPlugin?.attachToActivity(binding.activity)
    }

    override fun onDetachedFromActivity() {
        audioRecorderPlugin?.detachFromActivity()
    }
}
