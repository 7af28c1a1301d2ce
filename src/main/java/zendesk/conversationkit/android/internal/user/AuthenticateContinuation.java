/*
 * Continuation for UserAuthRetrier.retryOnFailure with four package-visible slots, L$0 to L$3.
 * Each resume saves the result, ORs Integer.MIN_VALUE into label, and re-invokes
 * retryOnFailure(null, this) on this$0.
 */
package zendesk.conversationkit.android.internal.user;

public final class AuthenticateContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final UserAuthRetrier this$0;

    public AuthenticateContinuation(UserAuthRetrier $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retryOnFailure(null, this);
    }
}
