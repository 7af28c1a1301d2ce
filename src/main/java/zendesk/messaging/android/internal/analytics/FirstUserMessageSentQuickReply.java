/*
 * Shared "firstMessageSent" conversation event whose trigger is "quickReply", the counterpart of
 * the input-field variant. Class-only equality, a constant hashCode and a class-name toString
 * define its value semantics.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class FirstUserMessageSentQuickReply extends ConversationEvent {

    public static final FirstUserMessageSentQuickReply INSTANCE = new FirstUserMessageSentQuickReply("firstMessageSent", "quickReply");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FirstUserMessageSentQuickReply;
    }

    public final int hashCode() {
        return 1367130558;
    }

    public final String toString() {
        return "FirstUserMessageSentQuickReply";
    }

    public FirstUserMessageSentQuickReply(String name, String trigger) {
        super(name, trigger);
    }
}
