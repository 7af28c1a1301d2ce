/*
 * A function object that returns the given MessageBody's copy with localCustomData set to the
 * captured value.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

internal class MessageBodyStringCopyQ(val value: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(
            localCustomData = value,
        )
    }
}
