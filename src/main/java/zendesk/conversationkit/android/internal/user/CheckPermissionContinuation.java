/*
 * Resumes UserActionProcessor2.updateMessageMetadata. Besides three object slots, it keeps one
 * boolean slot, Z$0. invokeSuspend records the result, sets bit 31 of label, and re-enters with
 * this$0, null and itself.
 */
package zendesk.conversationkit.android.internal.user;

public final class CheckPermissionContinuation extends tc.c_2 {
    boolean Z$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public CheckPermissionContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.updateMessageMetadata(this.this$0, null, this);
    }
}
