/*
 * Shared conversationOpened event triggered by "notification". Any two instances are equal because
 * equals tests only the class, and the fixed hashCode keeps hashing consistent with that.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationOpenedNotification extends ConversationEvent {

    public static final ConversationOpenedNotification INSTANCE = new ConversationOpenedNotification("conversationOpened", "notification");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationOpenedNotification;
    }

    public final int hashCode() {
        return 1442255060;
    }

    public final String toString() {
        return "ConversationOpenedNotification";
    }

    public ConversationOpenedNotification(String name, String trigger) {
        super(name, trigger);
    }
}
