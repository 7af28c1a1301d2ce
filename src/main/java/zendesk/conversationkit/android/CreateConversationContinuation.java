/*
 * Holds the paused state of a call to ConversationKitInitializer.initialize. invokeSuspend saves
 * the incoming result, sets the sign bit of label, and calls initialize again with three nulls and
 * itself. L$0 and L$1 are package-visible so that call can reach them.
 */
package zendesk.conversationkit.android;

public final class CreateConversationContinuation extends tc.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ConversationKitInitializer this$0;

    public CreateConversationContinuation(ConversationKitInitializer $owner, tc.c_2 $completion) {
        super($completion);
        this.this$0 = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(null, null, null, this);
    }
}
