/*
 * Continuation for UserActionProcessor2.sendEvent with three object slots, L$0 to L$2. Each resume
 * stores the result, sets bit 31 of label, and calls sendEvent with this$0, null and itself.
 */
package zendesk.conversationkit.android.internal.user;

public final class SendEventContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public SendEventContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.sendEvent(this.this$0, null, this);
    }
}
