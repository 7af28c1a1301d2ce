/*
 * Suspension frame that resumes ConversationScreenStore.refreshMessages, a method that takes only
 * this frame, after storing the incoming result.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class RefreshMessagesContinuation extends tc.c_2 {
    final ConversationScreenStore store;
    int label;
    Object result;

    public RefreshMessagesContinuation(ConversationScreenStore store, tc.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks this call as a resume.
        label |= Integer.MIN_VALUE;
        return store.refreshMessages(this);
    }
}
