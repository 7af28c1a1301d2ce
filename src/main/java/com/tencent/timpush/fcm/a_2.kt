package com.tencent.timpush.fcm

import errors.ErrorUtils
import io.flutter.plugin.common.BasicMessageChannel
import pigeon.DecodeDebugToolsApi

/**
 * Merged holder class; kind picks its role. Kind 5 is the downloader's connection factory: it
 * carries the OkHttpClient that downloads run on. Kind 3 is the Pigeon handler of
 * DecodeDebugToolsApi.getChannelType, with the api in the same slot.
 */
class a_2(@JvmField val client: Any?, @JvmField val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped: List<Any?> = try {
            listOf((client as DecodeDebugToolsApi).getChannelType())
        } catch (exception: Throwable) {
            ErrorUtils.wrapError(exception)
        }
        reply.reply(wrapped)
    }
}
