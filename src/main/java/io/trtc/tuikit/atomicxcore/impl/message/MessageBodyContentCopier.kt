/*
 * A function object that returns a copy of a MessageBody whose filePath is the given content,
 * leaving the original unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

internal class MessageBodyContentCopier(private val content: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(filePath = content)
    }
}
