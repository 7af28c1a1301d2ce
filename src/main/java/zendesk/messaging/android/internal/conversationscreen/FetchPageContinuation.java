/*
 * Suspension frame that resumes ConversationScreenStore.fetchPage with itself as the continuation,
 * after storing the incoming result.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class FetchPageContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    int label;
    Object result;

    public FetchPageContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags that this call is a resume.
        label |= Integer.MIN_VALUE;
        return store.fetchPage(null, this);
    }
}
