/*
 * Continuation for UserActionProcessor2.handleMessage. invokeSuspend keeps the result and ORs
 * Integer.MIN_VALUE into label, so 0 becomes 0x80000000. It then re-enters handleMessage with a
 * null middle argument.
 */
package zendesk.conversationkit.android.internal.user;

public final class ReconnectContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public ReconnectContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.handleMessage(this.this$0, null, this);
    }
}
