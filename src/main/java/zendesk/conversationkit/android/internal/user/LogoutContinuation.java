/*
 * Resumes UserActionProcessor.logout, whose only arguments are the owning processor and this
 * continuation; invokeSuspend first stores the resumed value in result.
 */
package zendesk.conversationkit.android.internal.user;

public final class LogoutContinuation extends tc.c_2 {
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public LogoutContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 without clearing others.
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.logout(this.this$0, this);
    }
}
