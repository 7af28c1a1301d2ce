package app.dialog

import android.os.Build
import android.widget.Toast
import app.lifecycle.OperationBase
import app.lifecycle.ToastRequest
import m4.ToastLevel
import ua.b_2
import ua.c_2
import ya.o
import ya.p
import ya.q
import ya.r_2

class UikitPlugin : c_2, p {
    private lateinit var channel: r_2
    override fun onAttachedToEngine(flutterPluginBinding: b_2) {
        channel = r_2(flutterPluginBinding.b, "plugin_uikit")
        channel.b(this)
    }

    override fun onDetachedFromEngine(binding: b_2) {
        // Clears the handler so the channel stops dispatching calls to this plugin.
        channel.b(null)
    }

    override fun onMethodCall(call: o, result: q) {
        when (call.a) {
            "getPlatformVersion" -> {
                result.success("Android ${Build.VERSION.RELEASE}")
            }
            "showToast" -> {
                val message = call.a<CharSequence>("message")
                val level = call.a<String>("level")
                val request = ToastRequest().apply {
                    this.message = message
                    this.duration = Toast.LENGTH_SHORT
                    // first throws NoSuchElementException when no ToastLevel value equals level,
                    // so callers must pass an exact level value.
                    this.level = ToastLevel.values().first { it.value == level }
                }
                OperationBase.showToast(request)
                // Replies with null after the request is handed off.
                result.success(null)
            }
            else -> result.notImplemented()
        }

    }
}
