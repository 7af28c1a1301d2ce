/*
 * Resumption frame for UserActionProcessor2.fetchUserId with a single L$0 slot. invokeSuspend
 * stores the result, marks label with Integer.MIN_VALUE, and calls fetchUserId(this$0, null,
 * this).
 */
package zendesk.conversationkit.android.internal.user;

public final class ConnectContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public ConnectContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.fetchUserId(this.this$0, null, this);
    }
}
