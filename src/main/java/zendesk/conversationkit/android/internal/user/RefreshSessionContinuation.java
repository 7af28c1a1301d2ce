/*
 * Resumes UserActionProcessor2.connect, passing only this$0 and itself. Two slots, L$0 and L$1,
 * exist. Each resume first stores the result and sets bit 31 of label.
 */
package zendesk.conversationkit.android.internal.user;

public final class RefreshSessionContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public RefreshSessionContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.connect(this.this$0, this);
    }
}
