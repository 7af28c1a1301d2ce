/*
 * Resumes UserAuthRetrier.retryAfterDelay, an instance method on this$0, with three slots, L$0 to
 * L$2. Each resume saves the result, ORs Integer.MIN_VALUE into label, and calls
 * retryAfterDelay(null, this).
 */
package zendesk.conversationkit.android.internal.user;

public final class UpdateUserDataContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final UserAuthRetrier this$0;

    public UpdateUserDataContinuation(UserAuthRetrier $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retryAfterDelay(null, this);
    }
}
