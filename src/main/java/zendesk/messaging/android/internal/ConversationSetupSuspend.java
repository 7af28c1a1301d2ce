/*
 * Resumes the static ConversationHandler.setup, passing the handler, two nulls and this object;
 * fields L$0 and L$1 are untyped slots that invokeSuspend leaves alone.
 */
package zendesk.messaging.android.internal;

public final class ConversationSetupSuspend extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final /* synthetic */ ConversationHandler this$0;

    public ConversationSetupSuspend(ConversationHandler conversationHandler, sc.a_2 continuation) {
        super(continuation);
        this.this$0 = conversationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConversationHandler.setup(this.this$0, null, null, this);
    }
}
