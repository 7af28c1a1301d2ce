/*
 * Resumes ConversationController.clear on the captured controller, passing null and itself after
 * saving the incoming value and marking label; L$0 is an extra untyped slot.
 */
package zendesk.messaging.android.internal;

public final class ConversationClearContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final /* synthetic */ ConversationController this$0;

    public ConversationClearContinuation(ConversationController conversationController, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = conversationController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clear(null, this);
    }
}
