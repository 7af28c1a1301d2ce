/*
 * Stateless screen event, shared through a single static instance.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class Refresh extends ConversationScreenEvent {
    public static final Refresh instance = new Refresh();
}
