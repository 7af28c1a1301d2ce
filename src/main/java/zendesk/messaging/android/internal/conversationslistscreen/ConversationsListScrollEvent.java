/*
 * Provides one shared ConversationsListEvent instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListScrollEvent implements ConversationsListEvent {
    public static final ConversationsListScrollEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListScrollEvent();
    }
}
