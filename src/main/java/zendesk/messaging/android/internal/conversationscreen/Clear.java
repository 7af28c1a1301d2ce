/*
 * Stateless screen event with one shared instance, which InputActions dispatches from its default
 * branch.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class Clear extends ConversationScreenEvent {
    public static final Clear instance = new Clear();
}
