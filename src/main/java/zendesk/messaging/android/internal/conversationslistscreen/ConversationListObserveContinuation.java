/*
 * Holds the suspended state of ConversationListFragment.observe for one fragment. On resume, it
 * saves the passed value in result, marks label, and calls the static observe again with the
 * fragment and itself.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import coroutines.Continuation2;

public final class ConversationListObserveContinuation extends Continuation2 {
    final /* synthetic */ ConversationListFragment this$0;
    int label;
    Object result;

    public ConversationListObserveContinuation(ConversationListFragment fragment, Continuation2 continuation) {
        super(continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return ConversationListFragment.observe(this.this$0, this);
    }
}
