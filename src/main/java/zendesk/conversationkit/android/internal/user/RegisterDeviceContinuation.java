/*
 * Resumes UserActionProcessor2.registerDevice, which takes just this$0 and this object. Each
 * resume first saves the value into result and sets the top bit of label.
 */
package zendesk.conversationkit.android.internal.user;

public final class RegisterDeviceContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public RegisterDeviceContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.registerDevice(this.this$0, this);
    }
}
