/*
 * Holds the suspended state of ConversationsListScreenViewModel.refresh: the view model, label,
 * the last result, three object slots and one boolean slot that code in this package can fill. On
 * resume, it stores the value, marks label, and calls refresh with itself.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import coroutines.Continuation2;

public final class ViewModelRefreshContinuation extends Continuation2 {
    boolean Z$0;
    Object L$2;
    Object L$1;
    Object L$0;
    final /* synthetic */ ConversationsListScreenViewModel this$0;
    int label;
    Object result;

    public ViewModelRefreshContinuation(ConversationsListScreenViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The other two argument slots get null and false, and refresh's return value is passed
        // back unchanged.
        return this.this$0.refresh(null, false, this);
    }
}
