/*
 * Resumes ConversationKitImpl.getConversations. invokeSuspend records the result, sets bit 31 of
 * label, then passes itself back into getConversations. L$0 is one package-visible slot that call
 * can use.
 */
package zendesk.conversationkit.android;

public final class LogoutContinuation extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final ConversationKitImpl this$0;

    public LogoutContinuation(ConversationKitImpl $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConversations(this);
    }
}
