/*
 * Empty holder class that exposes one shared instance and has no state.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class ConversationScreenDefaults {
    public static final ConversationScreenDefaults instance = new ConversationScreenDefaults();
}
