package app.notification

import androidx.core.app.NotificationManagerCompat
import app.lifecycle.OperationBase
import com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder.AtomicAudioRecorderPlugin
import oa.d_2
import ua.FlutterPlugin
import ua.FlutterPluginBinding
import va.ActivityAware
import va.ActivityPluginBinding
import handlers2.p
import ya.MethodCall
import ya.MethodCallHandler
import ya.MethodChannel
import ya.q

/**
 * Serves the "bifuim" channel and hands every engine and activity lifecycle event on to the audio
 * recorder plugin.
 */
class ClearBadgePlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    var channel: MethodChannel? = null
    var audioRecorderPlugin: AtomicAudioRecorderPlugin? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        // Set before the channel handler is registered, so onMethodCall finds the context already
        // stored.
        OperationBase.appContext = flutterPluginBinding.applicationContext
        audioRecorderPlugin = AtomicAudioRecorderPlugin(flutterPluginBinding)
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "bifuim")
        channel?.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: q) {
        if (call.method == "clearAppBadgeAndNotifications") {
            // Without a context it still replies success, so the Dart call always completes.
            val context = OperationBase.appContext ?: run {
                (result as p).success(null)
                return
            }
            // Removes every notification this app has posted.
            NotificationManagerCompat.from(context).cancelAll()
            (result as p).success(null)
        } else {
            (result as p).notImplemented()
        }
    }

    /**
     * Disposes the recorder and unhooks the handler, so no later call reaches a detached plugin.
     */
    override fun onDetachedFromEngine(flutterPluginBinding: FlutterPluginBinding) {
        audioRecorderPlugin?.dispose()
        audioRecorderPlugin = null
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        audioRecorderPlugin?.attachToActivity((binding as d_2).a)
    }

    /**
     * A config change detaches here and reattaches through onReattachedToActivityForConfigChanges
     * with the new binding.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        audioRecorderPlugin?.detachFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        audioRecorderPlugin?.attachToActivity((binding as d_2).a)
    }

    override fun onDetachedFromActivity() {
        audioRecorderPlugin?.detachFromActivity()
    }
}
