/*
 * Drives resumption of ConversationKitImpl.deleteMessage. invokeSuspend keeps the delivered value
 * in result, sets the top bit of label, and calls deleteMessage(null, this). L$0 and L$1 are two
 * extra package-visible slots.
 */
package zendesk.conversationkit.android;

public final class UpdateUserContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ConversationKitImpl this$0;

    public UpdateUserContinuation(ConversationKitImpl $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteMessage(null, this);
    }
}
