/*
 * Shared conversationOpened event with trigger "launcher". Instances compare equal by class alone,
 * so the constant hashCode stays consistent with equals; toString returns only the class name.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationOpenedLauncher extends ConversationEvent {

    public static final ConversationOpenedLauncher INSTANCE = new ConversationOpenedLauncher("conversationOpened", "launcher");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationOpenedLauncher;
    }

    public final int hashCode() {
        return 518386697;
    }

    public final String toString() {
        return "ConversationOpenedLauncher";
    }

    public ConversationOpenedLauncher(String name, String trigger) {
        super(name, trigger);
    }
}
