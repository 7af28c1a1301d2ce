/*
 * Resumes UserActionProcessor2.updateMetadata without extra slots. The result is stored,
 * Integer.MIN_VALUE is ORed into label while its lower bits stay intact, and updateMetadata is
 * called again.
 */
package zendesk.conversationkit.android.internal.user;

public final class FetchUsersContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public FetchUsersContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.updateMetadata(this.this$0, null, this);
    }
}
