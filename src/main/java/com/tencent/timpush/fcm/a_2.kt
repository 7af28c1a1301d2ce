package com.tencent.timpush.fcm

import errors.ErrorUtils
import io.flutter.plugin.common.BasicMessageChannel
import pigeon.DecodeDebugToolsApi

/**
 * A merged class: kind picks its role. Kind 3 is the Pigeon handler of
 * DecodeDebugToolsApi.getChannelType, with the api in target.
 */
class a_2(val target: Any?, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped: List<Any?> = try {
            listOf((target as DecodeDebugToolsApi).getChannelType())
        } catch (exception: Throwable) {
            ErrorUtils.wrapError(exception)
        }
        reply.reply(wrapped)
    }
}
