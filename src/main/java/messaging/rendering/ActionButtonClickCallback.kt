package messaging.rendering

import conversation.ConversationRole
import messaging.screen.ContentTypeParser
import zendesk.messaging.android.internal.ConversationResultCallback
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate

/**
 * A tap on an action button of a text cell (was androidx.navigation.serialization.c_2 kind 2): the
 * button's uri goes to [listener] with the content type its source names.
 */
internal class ActionButtonClickCallback(
    private val holder: TextMessageContainerAdapterDelegate.ViewHolder,
    private val listener: ConversationResultCallback
) : (String, String, ConversationRole) -> Unit {

    override fun invoke(uri: String, source: String, sourceType: ConversationRole) {
        // A source string that does not parse gives null, and the event is dropped without notice.
        val contentType = ContentTypeParser.fromValue(source)
        if (contentType != null) {
            // The flag passed is always false in this branch.
            listener.onConversationResult(uri, contentType, false, sourceType)
        }
    }
}
