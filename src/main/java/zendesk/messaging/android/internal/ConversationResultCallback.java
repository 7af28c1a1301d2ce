/*
 * A one-method callback for an id, content type, boolean flag and role, which a lambda can
 * implement.
 */
package zendesk.messaging.android.internal;

import conversation.ConversationRole;
import messaging.screen.ContentType;

public interface ConversationResultCallback {
    void onConversationResult(String id, ContentType contentType, boolean flag, ConversationRole conversationRole);
}
