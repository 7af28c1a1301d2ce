/*
 * Shared conversationOpened event with trigger "proactiveMessage". equals checks class only,
 * hashCode is constant and toString yields the class name, so instances behave as one value in
 * sets and maps.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationOpenedProactiveMessage extends ConversationEvent {

    public static final ConversationOpenedProactiveMessage INSTANCE = new ConversationOpenedProactiveMessage("conversationOpened", "proactiveMessage");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationOpenedProactiveMessage;
    }

    public final int hashCode() {
        return -1526497283;
    }

    public final String toString() {
        return "ConversationOpenedProactiveMessage";
    }

    public ConversationOpenedProactiveMessage(String name, String trigger) {
        super(name, trigger);
    }
}
