/*
 * Resumes UserActionProcessor.updateMessageStatus with this continuation, which carries three
 * untyped slots besides label and result; invokeSuspend touches only label and result.
 */
package zendesk.conversationkit.android.internal.user;

public final class UpdateMessageStatusContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public UpdateMessageStatusContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit added, low bits kept: 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.updateMessageStatus(this.this$0, null, this);
    }
}
