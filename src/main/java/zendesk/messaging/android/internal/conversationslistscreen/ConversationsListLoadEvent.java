/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListLoadEvent implements ConversationsListEvent {
    public static final ConversationsListLoadEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListLoadEvent();
    }
}
