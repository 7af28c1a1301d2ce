/*
 * Resumes UserActionProcessor2.checkProactiveMessage. The delivered value goes into result, label
 * is ORed with Integer.MIN_VALUE, and checkProactiveMessage(this$0, null, this) is invoked. L$0 is
 * its one slot.
 */
package zendesk.conversationkit.android.internal.user;

public final class LoadUserContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public LoadUserContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.checkProactiveMessage(this.this$0, null, this);
    }
}
