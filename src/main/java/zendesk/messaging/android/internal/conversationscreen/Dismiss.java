/*
 * Stateless screen event singleton, dispatched by InputActions for variant 1.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class Dismiss extends ConversationScreenEvent {
    public static final Dismiss instance = new Dismiss();
}
