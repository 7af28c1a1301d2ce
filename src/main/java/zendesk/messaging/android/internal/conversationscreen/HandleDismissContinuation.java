/*
 * Suspension frame for ConversationScreenStore.handleDismiss. It re-enters that method with null
 * for both value arguments and itself as the continuation.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class HandleDismissContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    Object data;
    int label;
    Object result;

    public HandleDismissContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label records that this frame is being resumed.
        label |= Integer.MIN_VALUE;
        return store.handleDismiss(null, null, this);
    }
}
