/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListDismissEvent implements ConversationsListEvent {
    public static final ConversationsListDismissEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListDismissEvent();
    }
}
