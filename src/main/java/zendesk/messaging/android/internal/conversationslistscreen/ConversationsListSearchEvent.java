/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListSearchEvent implements ConversationsListEvent {
    public static final ConversationsListSearchEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListSearchEvent();
    }
}
