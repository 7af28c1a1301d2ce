/*
 * Suspension frame that resumes ConversationScreenStore.handleRetry, a method that takes only this
 * frame as its argument.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class HandleRetryContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    int label;
    Object result;

    public HandleRetryContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks this call as a resume of the frame.
        label |= Integer.MIN_VALUE;
        return store.handleRetry(this);
    }
}
