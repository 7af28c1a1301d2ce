/*
 * Suspension frame for ConversationScreenStore.processResult. It keeps two object slots, the
 * latest result and the resume label, and re-enters with null for all three value arguments.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class ProcessResultContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    Object first;
    Object second;
    int label;
    Object result;

    public ProcessResultContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags that this frame is being resumed.
        label |= Integer.MIN_VALUE;
        return store.processResult(null, null, null, this);
    }
}
