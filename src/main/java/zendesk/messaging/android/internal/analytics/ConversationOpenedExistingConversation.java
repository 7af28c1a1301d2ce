/*
 * Shared conversationOpened event whose trigger is "existingConversation". equals accepts any
 * instance of this class and ignores the strings; a fixed hashCode matches it, and toString gives
 * the bare class name.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationOpenedExistingConversation extends ConversationEvent {

    public static final ConversationOpenedExistingConversation INSTANCE = new ConversationOpenedExistingConversation("conversationOpened", "existingConversation");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationOpenedExistingConversation;
    }

    public final int hashCode() {
        return -248578921;
    }

    public final String toString() {
        return "ConversationOpenedExistingConversation";
    }

    public ConversationOpenedExistingConversation(String name, String trigger) {
        super(name, trigger);
    }
}
