/*
 * Base for "conversation" analytics events that add a trigger string. It holds its own copies of
 * the four inherited values and has final getters that return those copies.
 */
package zendesk.messaging.android.internal.analytics;

import clientinfo.SerializableValue;
import clientinfo.Default;

public abstract class ConversationEvent extends AnalyticsEvent {

    /**
     * These public fields hide the same-named AnalyticsEvent fields: a direct field read depends
     * on the static type, while the getters below always use these copies.
     */
    public final String category;

    public final String name;

    public final String source;

    public final SerializableValue target;

    /**
     * No getter exists for trigger; callers read the field directly.
     */
    public final String trigger;

    /**
     * Category and source are always "conversation" and target is always
     * Default.INSTANCE; only name and trigger vary per subclass.
     */
    public ConversationEvent(String name, String trigger) {
        super("conversation", name, "conversation");
        this.category = "conversation";
        this.name = name;
        this.source = "conversation";
        this.target = Default.INSTANCE;
        this.trigger = trigger;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final String getSource() {
        return this.source;
    }

    @Override
    public final SerializableValue getTarget() {
        return this.target;
    }
}
