/*
 * Continuation for ConversationKitImpl.sendMessage. Each resume stores the result and ORs
 * Integer.MIN_VALUE into label, so a label of 2 becomes 0x80000002. It then re-enters sendMessage
 * with a null first argument and itself.
 */
package zendesk.conversationkit.android;

public final class SetupContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ConversationKitImpl this$0;

    public SetupContinuation(ConversationKitImpl $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, this);
    }
}
