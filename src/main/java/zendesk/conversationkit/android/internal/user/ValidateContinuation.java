/*
 * Resumes UserActionProcessor2.sendUserMessage with two slots, L$0 and L$1. invokeSuspend keeps
 * the delivered result, sets bit 31 of label, and calls sendUserMessage(this$0, null, this).
 */
package zendesk.conversationkit.android.internal.user;

public final class ValidateContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public ValidateContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.sendUserMessage(this.this$0, null, this);
    }
}
