/*
 * Suspension frame for ConversationScreenStore.restoreState. It holds the store, a data slot this
 * class never touches, the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class RestoreStateContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    Object data;
    int label;
    Object result;

    public RestoreStateContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resume through the sign bit before it re-enters restoreState.
        label |= Integer.MIN_VALUE;
        return store.restoreState(this);
    }
}
