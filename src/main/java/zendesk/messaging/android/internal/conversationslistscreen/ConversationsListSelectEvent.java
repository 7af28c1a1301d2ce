/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListSelectEvent implements ConversationsListEvent {
    public static final ConversationsListSelectEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListSelectEvent();
    }
}
