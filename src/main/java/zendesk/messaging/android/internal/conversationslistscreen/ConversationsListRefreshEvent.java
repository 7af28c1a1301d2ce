/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListRefreshEvent implements ConversationsListEvent {
    public static final ConversationsListRefreshEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListRefreshEvent();
    }
}
