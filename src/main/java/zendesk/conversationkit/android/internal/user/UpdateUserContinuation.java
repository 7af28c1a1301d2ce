/*
 * Resumes UserActionProcessor.updateUser, passing null for its first argument and this
 * continuation, after storing the value handed to invokeSuspend in result and flagging label.
 */
package zendesk.conversationkit.android.internal.user;

public final class UpdateUserContinuation extends tc.c_2 {
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public UpdateUserContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.updateUser(this.this$0, null, this);
    }
}
