package app.messaging3

import android.content.Context
import app.messaging.TaskResultCallback
import io.flutter.plugin.common.MethodChannel
import zendesk.android.Zendesk

/**
 * Carries out the plugin's calls on the messaging SDK; each result goes back to the Dart side
 * through a ZendeskMessagingCallback, or a TaskResultCallback for a failed login or logout.
 */
class ZendeskMessaging(val plugin: ZendeskMessagingPlugin, val channel: MethodChannel, private val context: Context) {

  fun initialize(channelKey: String, result: MethodChannel.Result) {
    val callback = ZendeskMessagingCallback(this, result, 1)
    Zendesk.initialize(context, channelKey, callback, callback)
  }

  fun loginUser(jwt: String, result: MethodChannel.Result) {
    Zendesk.instance!!.loginUser(jwt, ZendeskMessagingCallback(this, result, 2), TaskResultCallback(result, 2))
  }

  fun logoutUser(result: MethodChannel.Result) {
    Zendesk.instance!!.logoutUser(ZendeskMessagingCallback(this, result, 3), TaskResultCallback(result, 4))
  }

  fun getCurrentUser(result: MethodChannel.Result) {
    Zendesk.instance!!.getCurrentUser(ZendeskMessagingCallback(result, this))
  }

  /** Opens the messaging screen from the plugin's Activity, else from the application. */
  fun show() {
    Zendesk.instance!!.messaging.showMessaging(plugin.activity ?: context)
  }
}
