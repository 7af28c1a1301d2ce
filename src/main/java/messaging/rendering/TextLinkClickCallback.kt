package messaging.rendering

import app.serialization.TextMessage as TextContent
import conversation.ConversationRole
import messagelog.TextMessage
import messaging.screen.ContentType
import zendesk.messaging.android.internal.ConversationResultCallback

/**
 * A tap on a link in a text cell's text (was androidx.navigation.c_2 kind 12): the uri goes to
 * [listener] as a text link, with the source of the message's content.
 */
internal class TextLinkClickCallback(
    private val listener: ConversationResultCallback,
    private val text: TextMessage
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val uri = arg as String
        // This throws ClassCastException if the message content is not text. The media flag passed
        // below is always false for text.
        val content = text.message.content as TextContent
        listener.onConversationResult(uri, ContentType.TEXT, false, ConversationRole.fromValue(content.sourceType.name.lowercase()))
        return Unit
    }
}
