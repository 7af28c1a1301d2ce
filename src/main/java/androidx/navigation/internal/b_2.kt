/*
 * Runs one of three callbacks picked by the kind in a, using the captures b to e as context and
 * the invoke argument as the per-call input. Kind 0 forwards all four captures, plus the argument
 * cast to a back-stack entry, to NavControllerImpl.b and returns whatever it returns. Kind 1
 * handles a file message: a failed message goes back to the captured function, and a sent one is
 * opened through the listener as FILE content. Any other kind does the same for an image, with
 * failed messages going to the retry callback. Kinds other than 0 return Unit.
 */
package androidx.navigation.internal

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import ak.ChatActionState
import ak.ImageActionState
import messaging.screen.ContentType
import conversation.ValueLookup
import app.serialization.FailableMessageContent
import app.serialization.FailedMessage
import app.serialization.FileMessage
import app.serialization.ImageContent
import app.serialization.Sent
import app.chat.util.ChatHelpers
import zendesk.messaging.android.internal.b0_2
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate.ViewHolder as FileViewHolder
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate.ViewHolder as ImageViewHolder
import kotlin.jvm.internal.l0

public class b_2(
    public val a: Int,
    public val b: Any?,
    public val c: Any?,
    public val d: Any?,
    public val e: Any?
) : Function1<Any?, Any?> {

    public override fun invoke(arg: Any?): Any? {
        // Each cast assumes the captures were supplied in the layout of the chosen kind; a
        // mismatch throws ClassCastException here rather than at construction.
        when (a) {
            0 -> {
                return NavControllerImpl.b(
                    b as l0,
                    c as NavControllerImpl,
                    d as NavDestination,
                    e as Bundle?,
                    arg as NavBackStackEntry
                )
            }

            1 -> {
                val state: ChatActionState = b as ChatActionState
                val function: Function1<Any?, Any?> = c as Function1<Any?, Any?>
                val listener: b0_2 = d as b0_2
                val fileMessage: FileMessage = e as FileMessage
                val text: String = arg as String
                val holderConstant: Int = FileViewHolder.f
                val status: FailableMessageContent? = state.status
                // Only FailedMessage and Sent statuses act, so any other status, null included,
                // falls through to Unit with no call.
                if (status is FailedMessage) {
                    function.invoke(state.message)
                } else if (status is Sent) {
                    val uri: String = fileMessage.uri
                    val contentType: ContentType = ContentType.FILE
                    val value: String = fileMessage.sourceType.getValue()
                    // For files the URI comes from the message itself rather than the invoke
                    // argument, and the third argument is always false.
                    listener.b(uri, contentType, false, ValueLookup.fromValue(value))
                }
            }

            else -> {
                val state: ImageActionState = b as ImageActionState
                val listener: b0_2 = c as b0_2
                val image: ImageContent = d as ImageContent
                val retry: androidx.lifecycle.i_2 = e as androidx.lifecycle.i_2
                val uri: String = arg as String
                val holderConstant: Int = ImageViewHolder.f
                val status: FailableMessageContent? = state.status
                // Here Sent is tested first, and the URI is the invoke argument, not a field of
                // the image.
                if (status is Sent) {
                    val contentType: ContentType = ContentType.IMAGE
                    val checked: Boolean = ChatHelpers.checkImage(image)
                    val value: String = image.sourceType.getValue()
                    // Unlike the file case, the third argument comes from ChatHelpers.checkImage
                    // on the image.
                    listener.b(uri, contentType, checked, ValueLookup.fromValue(value))
                } else if (status is FailedMessage) {
                    retry.invoke(state.message)
                }
            }
        }
        // Reached by kind 1 and every other non-zero kind, since only kind 0 returns early.
        return Unit
    }
}
