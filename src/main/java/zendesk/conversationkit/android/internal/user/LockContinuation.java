/*
 * Continuation for UserActionProcessor2.fetchConversations with no saved-value slots. Each resume
 * stores the result, sets the top bit of label, and calls fetchConversations(this$0, null, this).
 */
package zendesk.conversationkit.android.internal.user;

public final class LockContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public LockContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.fetchConversations(this.this$0, null, this);
    }
}
