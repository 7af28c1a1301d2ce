package pigeon

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The decode_debug_tools Pigeon host API: the Dart debug tools ask for the app's channel type. Its
 * setServiceName handler takes the service name and calls nothing on the API.
 */
interface DecodeDebugToolsApi {
    fun getChannelType(): String?

    companion object {
        /** The API sends no custom types. */
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
}
