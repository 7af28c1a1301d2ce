/*
 * Suspension frame for ConversationScreenStore.sendMessage. It keeps the store, a data slot, the
 * latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class SendMessageContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    Object data;
    int label;
    Object result;

    public SendMessageContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks a resume before it re-enters sendMessage with null as the
        // first argument.
        label |= Integer.MIN_VALUE;
        return store.sendMessage(null, this);
    }
}
