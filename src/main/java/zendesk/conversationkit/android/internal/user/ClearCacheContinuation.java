/*
 * Continuation for UserActionProcessor2.subscribeConversation with one slot, L$0. invokeSuspend
 * keeps the result and sets the top bit of label, so 1 turns into 0x80000001. It then calls
 * subscribeConversation again.
 */
package zendesk.conversationkit.android.internal.user;

public final class ClearCacheContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public ClearCacheContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.subscribeConversation(this.this$0, null, this);
    }
}
