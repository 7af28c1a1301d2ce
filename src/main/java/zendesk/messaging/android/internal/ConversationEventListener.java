/*
 * A one-method callback for an id, extension size, content type and role, so a lambda can
 * implement it.
 */
package zendesk.messaging.android.internal;

import conversation.ConversationRole;
import conversation.ExtensionSize;
import messaging.screen.ContentType;

public interface ConversationEventListener {
    void onEvent(String id, ExtensionSize extensionSize, ContentType contentType, ConversationRole conversationRole);
}
