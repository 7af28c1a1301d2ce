/*
 * Resumes UserActionProcessor.loginUser: the incoming value goes to result, label gets its top
 * bit, and the call passes null plus this object, which also offers slot L$0.
 */
package zendesk.conversationkit.android.internal.user;

public final class LoginUserContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public LoginUserContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.loginUser(this.this$0, null, this);
    }
}
