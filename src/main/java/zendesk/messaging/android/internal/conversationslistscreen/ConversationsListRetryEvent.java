/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListRetryEvent implements ConversationsListEvent {
    public static final ConversationsListRetryEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListRetryEvent();
    }
}
