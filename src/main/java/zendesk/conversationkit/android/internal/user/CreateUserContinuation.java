/*
 * Resumes UserAuthRetrier.executeWithAuthRetry, an instance method called on this$0. Two slots,
 * L$0 and L$1, are available. Each resume saves the result and sets the sign bit of label before
 * calling.
 */
package zendesk.conversationkit.android.internal.user;

public final class CreateUserContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserAuthRetrier this$0;

    public CreateUserContinuation(UserAuthRetrier $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeWithAuthRetry(null, this);
    }
}
