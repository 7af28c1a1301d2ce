/*
 * Shared analytics event with category and source "conversation" and name "conversationAssigned".
 * Equality checks only the class, so any two instances are equal, and hashCode returns one
 * constant to match.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationAgentAssigned extends AnalyticsEvent {

    public static final ConversationAgentAssigned INSTANCE = new ConversationAgentAssigned("conversation", "conversationAssigned", "conversation");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationAgentAssigned;
    }

    public final int hashCode() {
        return 364134382;
    }

    public final String toString() {
        return "ConversationAgentAssigned";
    }

    public ConversationAgentAssigned(String category, String name, String source) {
        super(category, name, source);
    }
}
