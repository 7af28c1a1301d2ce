/*
 * Resumes UserActionProcessor.fetchConversationsAndUsers, passing this continuation. Besides the
 * label and result that invokeSuspend updates, it carries one untyped slot, L$0.
 */
package zendesk.conversationkit.android.internal.user;

public final class FetchConversationsAndUsersContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public FetchConversationsAndUsersContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes Integer.MIN_VALUE itself; higher labels keep their low bits.
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.fetchConversationsAndUsers(this.this$0, null, this);
    }
}
