/*
 * Continuation for UserActionProcessor2.sendPostback with no extra slots. The result is stored,
 * the top bit of label is set, and sendPostback is re-entered with this$0, null and itself.
 */
package zendesk.conversationkit.android.internal.user;

public final class UploadAvatarContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public UploadAvatarContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.sendPostback(this.this$0, null, this);
    }
}
