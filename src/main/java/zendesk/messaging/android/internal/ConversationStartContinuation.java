/*
 * Resumes ConversationController.start on the captured controller with three nulls, two false
 * flags and itself. Besides label and result, it offers three object slots and two boolean slots.
 */
package zendesk.messaging.android.internal;

public final class ConversationStartContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    boolean Z$0;
    boolean Z$1;
    int label;
    Object result;
    final /* synthetic */ ConversationController this$0;

    public ConversationStartContinuation(ConversationController conversationController, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = conversationController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.start(null, null, null, false, false, this);
    }
}
