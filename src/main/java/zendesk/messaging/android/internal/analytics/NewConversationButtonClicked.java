/*
 * Shared event in category and source "conversation" named "newConversationButtonClicked". Unlike
 * ConversationOpenedNewConversationButton, it extends AnalyticsEvent directly and has no trigger.
 * Equality is by class alone.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class NewConversationButtonClicked extends AnalyticsEvent {

    public static final NewConversationButtonClicked INSTANCE = new NewConversationButtonClicked("conversation", "newConversationButtonClicked", "conversation");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NewConversationButtonClicked;
    }

    public final int hashCode() {
        return 1284460180;
    }

    public final String toString() {
        return "NewConversationButtonClicked";
    }

    public NewConversationButtonClicked(String category, String name, String source) {
        super(category, name, source);
    }
}
