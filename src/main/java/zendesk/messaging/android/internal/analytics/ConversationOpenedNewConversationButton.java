/*
 * Shared conversationOpened event with trigger "newConversationButton", separate from the
 * NewConversationButtonClicked event. Equality is decided by class only, paired with a constant
 * hashCode and a class-name toString.
 */
package zendesk.messaging.android.internal.analytics;

public final /* data */ class ConversationOpenedNewConversationButton extends ConversationEvent {

    public static final ConversationOpenedNewConversationButton INSTANCE = new ConversationOpenedNewConversationButton("conversationOpened", "newConversationButton");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConversationOpenedNewConversationButton;
    }

    public final int hashCode() {
        return 91082124;
    }

    public final String toString() {
        return "ConversationOpenedNewConversationButton";
    }

    public ConversationOpenedNewConversationButton(String name, String trigger) {
        super(name, trigger);
    }
}
