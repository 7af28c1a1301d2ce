/*
 * Resumes UserActionProcessor2.clearWebStorage, a two-argument call taking this$0 and itself.
 * invokeSuspend saves the result and sets the sign bit of label before re-entering it.
 */
package zendesk.conversationkit.android.internal.user;

public final class SaveUserContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public SaveUserContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.clearWebStorage(this.this$0, this);
    }
}
