/*
 * A function object that returns a copy of a MessageBody whose filePath is replaced by the given
 * content.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

internal class MessageBodyTextCopier(private val content: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(filePath = content)
    }
}
