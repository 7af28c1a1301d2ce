/*
 * Base for analytics events, holding four public final values (category, name, source and a
 * SerializableValue target). They are fixed at construction and read through getters that
 * subclasses may override.
 */
package zendesk.messaging.android.internal.analytics;

import clientinfo.SerializableValue;
import clientinfo.Default;

public abstract class AnalyticsEvent {

    public final String category;

    public final String name;

    public final String source;

    public final SerializableValue target;

    public AnalyticsEvent(String category, String name, String source, SerializableValue target) {
        // Arguments are stored as given; nothing here rejects null.
        this.category = category;
        this.name = name;
        this.source = source;
        this.target = target;
    }

    /**
     * Non-final getters let subclasses answer from their own fields, as ConversationEvent does.
     */
    public String getName() {
        return this.name;
    }

    public String getCategory() {
        return this.category;
    }

    public String getSource() {
        return this.source;
    }

    public SerializableValue getTarget() {
        return this.target;
    }

    /**
     * The three-argument form always fills target with Default.INSTANCE.
     */
    public AnalyticsEvent(String category, String name, String source) {
        this(category, name, source, Default.INSTANCE);
    }
}
