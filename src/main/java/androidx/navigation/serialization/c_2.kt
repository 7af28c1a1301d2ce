/*
 * Runs one of two actions picked by the kind in a, with captures b and c and three call arguments.
 * Kind 0 passes a map and a RouteBuilder, along with the call's optional index, name and NavType,
 * to the package-level function a and returns its result. Kind 1 parses the source string into a
 * ContentType and, if that works, hands the URI to the listener with false and the given role. Any
 * other kind does nothing and returns Unit.
 */
package androidx.navigation.serialization

import androidx.navigation.NavType
import messaging.screen.ContentType
import messaging.screen.ContentTypeParser
import conversation.ConversationRole
import zendesk.messaging.android.internal.b0_2
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate

public class c_2(
    public val a: Int,
    public val b: Any?,
    public val c: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    public override fun invoke(arg: Any?, arg1: Any?, arg2: Any?): Any? {
        when (a) {
            0 -> {
                return androidx.navigation.serialization.a(
                    b as Map<*, *>,
                    c as RouteBuilder,
                    arg as Int?,
                    arg1 as String,
                    arg2 as NavType<Any?>
                )
            }

            1 -> {
                val holder: ImageMessageContainerAdapterDelegate.ViewHolder = b as ImageMessageContainerAdapterDelegate.ViewHolder
                val listener: b0_2 = c as b0_2
                val uri: String = arg as String
                val source: String = arg1 as String
                val sourceType: ConversationRole = arg2 as ConversationRole
                val holderConstant: Int = ImageMessageContainerAdapterDelegate.ViewHolder.f
                val contentType: ContentType? = ContentTypeParser.fromValue(source)
                // When fromValue yields null the listener is not called at all, so an unrecognised
                // source string is dropped silently.
                if (contentType != null) {
                    listener.b(uri, contentType, false, sourceType)
                }
                return Unit
            }

            // Kind 2 (a text cell's action button) stands in messaging.rendering.ActionButtonClickCallback (un-merged).
        }
        // Reached only by kinds other than 0 and 1, which leave nothing else to run.
        return Unit
    }
}
