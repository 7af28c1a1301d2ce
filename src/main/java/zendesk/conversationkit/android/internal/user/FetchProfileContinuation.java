/*
 * Continuation for UserActionProcessor2.unsubscribeUser with one slot, L$0. Every resume records
 * the result, sets the top bit of label, and runs unsubscribeUser(this$0, null, this) again.
 */
package zendesk.conversationkit.android.internal.user;

public final class FetchProfileContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public FetchProfileContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.unsubscribeUser(this.this$0, null, this);
    }
}
