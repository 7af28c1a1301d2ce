package language

import app.bridge.d_2
import bridge.LanguageHostBridgeApi
import io.sentry.android.replay.capture.c_2
import ua.b_2

class LanguagePlugin : ua.c_2 {

    /**
     * The channel name must match the one the Dart side uses exactly, or calls never reach this
     * handler.
     */
    override fun onAttachedToEngine(flutterPluginBinding: b_2) {
        val binaryMessenger = flutterPluginBinding.b
        val handler = LanguageHandler()
        // Registers the native handler on the pigeon channel for sendLanguage2Native.
        d_2(
            24,
            binaryMessenger,
            "dev.flutter.pigeon.LanguageHostBridgeApi.sendLanguage2Native",
            LanguageHostBridgeApi.codec,
            null,
        ).F(c_2(handler, 14))
    }

    override fun onDetachedFromEngine(binding: b_2) {}
}
