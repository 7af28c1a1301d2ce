/*
 * Shared "firstMessageSent" conversation event with trigger "inputField". It equals any other
 * instance of its class, whatever strings they hold, and has a constant hashCode.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class FirstUserMessageSentInputField extends ConversationEvent {

    public static final FirstUserMessageSentInputField INSTANCE = new FirstUserMessageSentInputField("firstMessageSent", "inputField");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FirstUserMessageSentInputField;
    }

    public final int hashCode() {
        return 1063174161;
    }

    public final String toString() {
        return "FirstUserMessageSentInputField";
    }

    public FirstUserMessageSentInputField(String name, String trigger) {
        super(name, trigger);
    }
}
