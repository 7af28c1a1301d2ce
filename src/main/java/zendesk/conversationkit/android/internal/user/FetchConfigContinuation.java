/*
 * Resumes UserActionProcessor2.sendMessage and has no saved-value slots. invokeSuspend stores the
 * result, sets bit 31 of label, and calls sendMessage with this$0, null and itself.
 */
package zendesk.conversationkit.android.internal.user;

public final class FetchConfigContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public FetchConfigContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.sendMessage(this.this$0, null, this);
    }
}
