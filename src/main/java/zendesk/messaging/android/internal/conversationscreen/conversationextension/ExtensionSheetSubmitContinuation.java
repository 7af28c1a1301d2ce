/*
 * Holds the suspended state of ConversationExtensionBottomSheetFragment.submit for one fragment.
 * On resume, it saves the passed value in result, marks label, and calls the static submit again
 * with the fragment and itself, returning submit's result.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension;

import coroutines.Continuation2;

public final class ExtensionSheetSubmitContinuation extends Continuation2 {
    final /* synthetic */ ConversationExtensionBottomSheetFragment this$0;
    int label;
    Object result;

    public ExtensionSheetSubmitContinuation(ConversationExtensionBottomSheetFragment fragment, Continuation2 continuation) {
        super(continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return ConversationExtensionBottomSheetFragment.submit(this.this$0, this);
    }
}
