/*
 * Suspension frame that resumes ConversationScreenStore.loadMore, passing null as the first
 * argument and itself as the continuation.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class LoadMoreContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    int label;
    Object result;

    public LoadMoreContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks the frame as resumed.
        label |= Integer.MIN_VALUE;
        return store.loadMore(null, this);
    }
}
