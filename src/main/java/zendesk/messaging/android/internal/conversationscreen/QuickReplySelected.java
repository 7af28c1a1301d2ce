/*
 * Stateless event singleton that ClickActions dispatches for every variant other than 0.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class QuickReplySelected extends ConversationScreenEvent {
    public static final QuickReplySelected instance = new QuickReplySelected();
}
