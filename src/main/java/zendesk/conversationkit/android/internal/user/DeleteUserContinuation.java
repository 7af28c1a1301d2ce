/*
 * Continuation for UserAuthRetrier.refreshSession. invokeSuspend keeps the incoming result, ORs
 * Integer.MIN_VALUE into label, and re-enters refreshSession(null, this) on this$0. It has one
 * slot, L$0.
 */
package zendesk.conversationkit.android.internal.user;

public final class DeleteUserContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserAuthRetrier this$0;

    public DeleteUserContinuation(UserAuthRetrier $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(null, this);
    }
}
