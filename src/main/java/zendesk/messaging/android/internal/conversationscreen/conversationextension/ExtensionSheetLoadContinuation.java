/*
 * Holds the suspended state of ConversationExtensionBottomSheetFragment.load for one fragment. On
 * resume, it saves the passed value in result, marks label, and calls the static load again with
 * the fragment and itself, returning load's result.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension;

import coroutines.Continuation2;

public final class ExtensionSheetLoadContinuation extends Continuation2 {
    final /* synthetic */ ConversationExtensionBottomSheetFragment this$0;
    int label;
    Object result;

    public ExtensionSheetLoadContinuation(ConversationExtensionBottomSheetFragment fragment, Continuation2 continuation) {
        super(continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ConversationExtensionBottomSheetFragment.load(this.this$0, this);
    }
}
