/*
 * Resumes the static UserActionProcessor2.resetUser. invokeSuspend stores the result, sets the
 * sign bit of label, and calls resetUser with this$0 and itself. It keeps no extra slots.
 */
package zendesk.conversationkit.android.internal.user;

public final class ArchiveContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public ArchiveContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.resetUser(this.this$0, this);
    }
}
