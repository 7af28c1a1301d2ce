/*
 * Holds the suspended state of ConversationsListScreenViewModel.load for one view model. On
 * resume, it saves the passed value in result, marks label, and calls the static load again with
 * the view model and itself.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import coroutines.Continuation2;

public final class ViewModelLoadContinuation extends Continuation2 {
    final /* synthetic */ ConversationsListScreenViewModel this$0;
    int label;
    Object result;

    public ViewModelLoadContinuation(ConversationsListScreenViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return ConversationsListScreenViewModel.load(this.this$0, this);
    }
}
