/*
 * Provides one shared ConversationsListCommand instance, created when the class initializes; it
 * carries no data.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class ConversationsListClearEvent implements ConversationsListCommand {
    public static final ConversationsListClearEvent INSTANCE;

    static {
        INSTANCE = new ConversationsListClearEvent();
    }
}
