package bridge

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The Pigeon host API on which the Dart app tells native code the language it shows. */
interface LanguageHostBridgeApi {
    fun sendLanguage2Native(language: String)

    companion object {
        /** The API sends no custom types. */
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
}
