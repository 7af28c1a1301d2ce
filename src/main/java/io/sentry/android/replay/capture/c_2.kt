package io.sentry.android.replay.capture

import bridge.LanguageHostBridgeApi
import errors.ErrorUtils
import io.flutter.plugin.common.BasicMessageChannel

/**
 * A merged class: kind picks its role. Kind 14 is the Pigeon handler of
 * LanguageHostBridgeApi.sendLanguage2Native, with the api in target.
 */
class c_2(val target: Any?, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<Any?>
        val languageArg = args[0] as String
        val wrapped: List<Any?> = try {
            (target as LanguageHostBridgeApi).sendLanguage2Native(languageArg)
            listOf(null)
        } catch (exception: Throwable) {
            ErrorUtils.wrapError(exception)
        }
        reply.reply(wrapped)
    }
}
