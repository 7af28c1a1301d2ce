/*
 * Resumes UserActionProcessor2.refreshProactiveMessages and has no extra slots. invokeSuspend
 * saves the result, sets the sign bit of label, and calls refreshProactiveMessages with this$0,
 * null and this object.
 */
package zendesk.conversationkit.android.internal.user;

public final class UnlockContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public UnlockContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.refreshProactiveMessages(this.this$0, null, this);
    }
}
