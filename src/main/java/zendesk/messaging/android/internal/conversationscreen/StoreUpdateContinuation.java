/*
 * Holds the suspended state of ConversationScreenStore.update: the store, an int label, the last
 * result, and three object and three boolean slots that code in this package can fill. When
 * resumed, it stores the incoming value and marks label, then calls update again with itself.
 */
package zendesk.messaging.android.internal.conversationscreen;

import coroutines.Continuation2;

public final class StoreUpdateContinuation extends Continuation2 {
    boolean Z$1;
    Object L$2;
    Object L$1;
    Object L$0;
    boolean Z$2;
    boolean Z$0;
    final /* synthetic */ ConversationScreenStore this$0;
    int label;
    Object result;

    public StoreUpdateContinuation(ConversationScreenStore store, Continuation2 continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 2 becomes 2 | 0x80000000,
        // which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Every other argument slot gets null or false, and the value update returns is passed
        // back unchanged.
        return this.this$0.update(null, false, false, null, false, this);
    }
}
