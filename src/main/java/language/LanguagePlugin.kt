/*
 * Connects a LanguageHandler, built from the application context, to the pigeon channel for
 * sendLanguage2Native when the plugin attaches to a Flutter engine. Detaching clears nothing, so
 * no handler is removed here.
 */
package language

import bridge.LanguageHostBridgeApi
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.sentry.android.replay.capture.c_2

class LanguagePlugin : FlutterPlugin {

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // The application context does not depend on the lifetime of any single activity.
        val handler = LanguageHandler(flutterPluginBinding.applicationContext)
        // Registers the native handler on the pigeon channel for sendLanguage2Native.
        BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.LanguageHostBridgeApi.sendLanguage2Native",
            LanguageHostBridgeApi.codec,
        ).setMessageHandler(c_2(handler, 14))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
