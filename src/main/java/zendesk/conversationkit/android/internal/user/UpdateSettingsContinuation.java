/*
 * Resumes UserActionProcessor2.fetchConversationId, keeping one slot, L$0. The delivered value
 * goes into result, label gains bit 31, and fetchConversationId runs again with this$0, null and
 * itself.
 */
package zendesk.conversationkit.android.internal.user;

public final class UpdateSettingsContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public UpdateSettingsContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.fetchConversationId(this.this$0, null, this);
    }
}
