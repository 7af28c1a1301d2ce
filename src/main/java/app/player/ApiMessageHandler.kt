/*
 * Routes one Flutter BasicMessageChannel message by the integer type fixed when the handler is
 * built, so each instance serves a single channel kind. Arguments arrive as a positional List and
 * are cast to the types each branch expects. Branches that reply directly send a one-element list
 * holding null when the try body finishes, or the value of ErrorUtils.wrapError when it throws.
 * The other branches reply nowhere themselves and instead pass the reply, with a numeric tag, to a
 * ResultCallback.
 */
package app.player

import app.kline.DecodeKlinePlugin
import errors.ErrorUtils
import io.flutter.plugin.common.BasicMessageChannel

/**
 * type picks the branch in onMessage: values 0 to 10 have their own branch, and any other value,
 * negative ones included, falls to the three-argument else branch.
 */
class ApiMessageHandler(private val api: DecodeKlinePlugin, private val type: Int) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (this.type) {
            0 -> {
                // This cast and the index reads sit outside the try, so a null, non-list or
                // too-short message throws out of onMessage instead of producing a wrapped error
                // reply.
                message as List<Any?>
                val enabled: Boolean = message[0] as Boolean
                var res: Any
                try {
                    api::class
                    // A list holding one null is the success reply, and catching Throwable turns
                    // even Errors into a reply rather than letting them propagate.
                    res = listOf(null)
                } catch (e: Throwable) {
                    res = ErrorUtils.wrapError(e)
                }
                reply.reply(res)
            }

            1 -> {
                message as List<Any?>
                val symbol: String = message[0] as String
                // No reply is sent directly here; the reply object goes to ResultCallback together
                // with tag 5.
                val callback = ResultCallback(reply, 5)
                api::class
            }

            2 -> {
                val callback = ResultCallback(reply, 1)
                api::class
            }

            3 -> {
                message as List<Any?>
                val isRealAccount: Boolean = message[0] as Boolean
                var res: Any
                try {
                    api::class
                    res = listOf(null)
                } catch (e: Throwable) {
                    res = ErrorUtils.wrapError(e)
                }
                reply.reply(res)

            }

            4 -> {
                val callback = ResultCallback(reply, 2)
                api::class
            }

            5 -> {
                message as List<Any?>
                val symbolId: String = message[0] as String
                // Index 0 is read as the symbol id and index 1 as the cancel flag, so a
                // one-element list throws IndexOutOfBoundsException.
                val isCancel: Boolean = message[1] as Boolean
                var res: Any
                try {
                    api::class
                    res = listOf(null)
                } catch (e: Throwable) {
                    res = ErrorUtils.wrapError(e)
                }
                reply.reply(res)

            }

            6 -> {
                val callback = ResultCallback(reply, 0)
                api::class
            }

            // This branch reads no arguments, so the message is not cast and may be null.
            7 -> {
                var res: Any
                try {
                    api::class
                    res = listOf(null)
                } catch (e: Throwable) {
                    res = ErrorUtils.wrapError(e)
                }
                reply.reply(res)

            }

            8 -> {
                var res: Any
                try {
                    api::class
                    res = listOf(null)
                } catch (e: Throwable) {
                    res = ErrorUtils.wrapError(e)
                }
                reply.reply(res)

            }

            9 -> {
                message as List<Any?>
                val ticket: String = message[0] as String
                var res: Any
                try {
                    api::class
                    res = listOf(null)
                } catch (e: Throwable) {
                    res = ErrorUtils.wrapError(e)
                }
                reply.reply(res)

            }

            10 -> {
                message as List<Any?>
                val ticket: String = message[0] as String
                val value: String = message[1] as String
                val callback = ResultCallback(reply, 4)
                api::class
            }

            else -> {
                // Three non-null Strings are expected, for example a list of three Strings; a null
                // element or a shorter list throws before ResultCallback is built.
                message as List<Any?>
                val ticket: String = message[0] as String
                val value: String = message[1] as String
                val type: String = message[2] as String
                val callback = ResultCallback(reply, 3)
                api::class
            }
        }
    }
}
