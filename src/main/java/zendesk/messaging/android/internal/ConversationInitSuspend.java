/*
 * Resumes the instance method ConversationHandler.init with null and this object, after
 * invokeSuspend stores the incoming value and sets the top bit of label.
 */
package zendesk.messaging.android.internal;

public final class ConversationInitSuspend extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final /* synthetic */ ConversationHandler this$0;

    public ConversationInitSuspend(ConversationHandler conversationHandler, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = conversationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.init(null, this);
    }
}
