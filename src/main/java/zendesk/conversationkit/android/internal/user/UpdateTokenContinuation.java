/*
 * Continuation for UserActionProcessor2.saveUserSettings without extra slots. invokeSuspend
 * records the result, sets the sign bit of label, and calls saveUserSettings(this$0, null, this).
 */
package zendesk.conversationkit.android.internal.user;

public final class UpdateTokenContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public UpdateTokenContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.saveUserSettings(this.this$0, null, this);
    }
}
