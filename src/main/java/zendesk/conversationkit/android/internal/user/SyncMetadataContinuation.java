/*
 * Continuation for UserActionProcessor2.handleFayeError keeping no extra slots. On resume it
 * stores the delivered value and sets the top bit of label, so 3 becomes 0x80000003. It then calls
 * handleFayeError again.
 */
package zendesk.conversationkit.android.internal.user;

public final class SyncMetadataContinuation extends tc.c_2 {
    int label;
    Object result;
    final UserActionProcessor2 this$0;

    public SyncMetadataContinuation(UserActionProcessor2 $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor2.handleFayeError(this.this$0, null, this);
    }
}
