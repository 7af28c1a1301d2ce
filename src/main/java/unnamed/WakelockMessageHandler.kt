/*
 * Answers the two wakelock channel messages. Name 0 toggles the keep-screen-on state using the
 * first list argument, and any other name reports whether the current activity window has
 * FLAG_KEEP_SCREEN_ON set. Both paths reply with a one-element list on success, or with the list
 * from ErrorUtils.wrapError when any step throws.
 */
package unnamed

import android.view.WindowManager
import errors.ErrorUtils
import app.wakelock.WakelockException
import io.flutter.plugin.common.BasicMessageChannel
import wakelock.WakelockPlugin

class WakelockMessageHandler(val tool: WakelockApi, val name: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        if (name == 0) {
            val args = message as List<*>
            val enabledArg = args[0] as BooleanReply
            val wrapped: List<Any?> = runCatching {
                (tool as WakelockPlugin).toggle(enabledArg)
                listOf(null)
            }.getOrElse { exception -> ErrorUtils.wrapError(exception) }
            reply.reply(wrapped)
        } else {
            val wrapped: List<Any?> = runCatching {
                // A null holder or a null activity ends in the error reply instead of escaping the
                // handler.
                val activity = (tool as WakelockPlugin).activityHolder!!.activity ?: throw WakelockException()
                val isEnabled = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
                listOf(BooleanRequest(isEnabled))
            }.getOrElse { exception -> ErrorUtils.wrapError(exception) }
            reply.reply(wrapped)
        }
    }
}
