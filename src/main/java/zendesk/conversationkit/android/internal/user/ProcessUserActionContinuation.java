/*
 * Resumes UserActionProcessor.processUserAction after storing the incoming value in result and
 * marking label; the action argument is passed as null, with this object as the continuation.
 */
package zendesk.conversationkit.android.internal.user;

public final class ProcessUserActionContinuation extends tc.c_2 {
    int label;
    Object result;
    final /* synthetic */ UserActionProcessor this$0;

    public ProcessUserActionContinuation(UserActionProcessor userActionProcessor, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = userActionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserActionProcessor.processUserAction(this.this$0, null, this);
    }
}
