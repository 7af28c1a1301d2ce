/*
 * Shared event in category and source "conversation" named "conversationRequested". It builds on
 * AnalyticsEvent directly, so it carries no trigger. Equality is by class only, with a constant
 * hashCode.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationWithAgentRequested extends AnalyticsEvent {

    public static final ConversationWithAgentRequested INSTANCE = new ConversationWithAgentRequested("conversation", "conversationRequested", "conversation");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationWithAgentRequested;
    }

    public final int hashCode() {
        return 1959336244;
    }

    public final String toString() {
        return "ConversationWithAgentRequested";
    }

    public ConversationWithAgentRequested(String category, String name, String source) {
        super(category, name, source);
    }
}
