/*
 * Continuation for UserActionProcessor2.getConversation holding one slot, L$0. invokeSuspend saves
 * the result, sets the sign bit of label, and re-enters getConversation with this$0, null and
 * itself.
 */
package zendesk.conversationkit.android.internal.user;

public final class LoadSettingsContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public LoadSettingsContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.getConversation(this.this$0, null, this);
    }
}
