/*
 * Carries resumption of UserActionProcessor2.fetchProactiveMessage. The delivered value lands in
 * result, label gains its sign bit, and fetchProactiveMessage runs again with this$0, null and
 * this object.
 */
package zendesk.conversationkit.android.internal.user;

public final class ClearSessionContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public ClearSessionContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.fetchProactiveMessage(this.this$0, null, this);
    }
}
