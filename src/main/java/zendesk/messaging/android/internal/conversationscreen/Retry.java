/*
 * Stateless event singleton, dispatched by InputActions for variant 0.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class Retry extends ConversationScreenEvent {
    public static final Retry instance = new Retry();
}
