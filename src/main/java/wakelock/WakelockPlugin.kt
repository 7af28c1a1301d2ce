package wakelock

import android.view.WindowManager
import app.wakelock.WakelockException
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import unnamed.BooleanReply
import unnamed.WakelockApi
import unnamed.WakelockPlusApiSetup

/** The wakelock plugin: keeps the screen of the Activity it is attached to on while enabled. */
class WakelockPlugin : FlutterPlugin, WakelockApi, ActivityAware {
    /** The Activity binding; null while the plugin is not attached to an Activity. */
    var activityHolder: ActivityPluginBinding? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        WakelockPlusApiSetup.setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        WakelockPlusApiSetup.setUp(binding.binaryMessenger, null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityHolder = binding
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        activityHolder = null
    }

    /** Sets or clears the keep-screen-on flag of the Activity's window; without an Activity it throws. */
    fun toggle(message: BooleanReply) {
        val activity = activityHolder?.activity ?: throw WakelockException()
        val enabled = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        if (message.a!!) {
            if (!enabled) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else if (enabled) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
