/*
 * Stateless event singleton, dispatched by ClickActions for variant 0.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class InputFieldSelected extends ConversationScreenEvent {
    public static final InputFieldSelected instance = new InputFieldSelected();
}
