package app.messaging3

import android.app.Activity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * The zendesk_messaging plugin: the Dart app initializes the messaging SDK with a channel key,
 * logs a user in with a JWT and out, reads the current user and opens the messaging screen.
 * [isInitialized] and [loggedIn] are kept by the calls' callbacks (ZendeskMessagingCallback).
 */
class ZendeskMessagingPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
  private lateinit var channel: MethodChannel
  private lateinit var zendeskMessaging: ZendeskMessaging
  var activity: Activity? = null
  var isInitialized = false
  var loggedIn = false

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // This name must match the channel name used on the Dart side.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "zendesk_messaging")
    channel.setMethodCallHandler(this)
    zendeskMessaging = ZendeskMessaging(this, channel, flutterPluginBinding.applicationContext)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      "initialize" -> zendeskMessaging.initialize(call.argument<String>("channelKey")!!, result)
      "loginUser" -> zendeskMessaging.loginUser(call.argument<String>("jwt")!!, result)
      "logoutUser" -> zendeskMessaging.logoutUser(result)
      "getCurrentUser" -> zendeskMessaging.getCurrentUser(result)
      "show" -> {
        zendeskMessaging.show()
        result.success(null)
      }
      "isInitialized" -> result.success(isInitialized)
      "isLoggedIn" -> result.success(loggedIn)
      else -> result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    activity = null
  }
}
