/*
 * Shared analytics event in category and source "messenger" named "open", with no trigger field.
 * equals checks only the class, and hashCode returns a constant.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class MessagingOpened extends AnalyticsEvent {

    public static final MessagingOpened INSTANCE = new MessagingOpened("messenger", "open", "messenger");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MessagingOpened;
    }

    public final int hashCode() {
        return -2071925301;
    }

    public final String toString() {
        return "MessagingOpened";
    }

    public MessagingOpened(String category, String name, String source) {
        super(category, name, source);
    }
}
