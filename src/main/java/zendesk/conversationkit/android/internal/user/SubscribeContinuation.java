/*
 * Resumes UserActionProcessor2.sendFeedback with a single slot, L$0. invokeSuspend records the
 * result, ORs Integer.MIN_VALUE into label, and re-invokes sendFeedback(this$0, null, this).
 */
package zendesk.conversationkit.android.internal.user;

public final class SubscribeContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public SubscribeContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.sendFeedback(this.this$0, null, this);
    }
}
