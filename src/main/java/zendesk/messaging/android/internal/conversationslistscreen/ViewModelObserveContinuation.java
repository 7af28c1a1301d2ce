/*
 * Holds the suspended state of ConversationsListScreenViewModel.observe for one view model. On
 * resume, it saves the passed value in result, marks label, and calls the static observe again
 * with the view model and itself.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import coroutines.Continuation2;

public final class ViewModelObserveContinuation extends Continuation2 {
    final /* synthetic */ ConversationsListScreenViewModel this$0;
    int label;
    Object result;

    public ViewModelObserveContinuation(ConversationsListScreenViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ConversationsListScreenViewModel.observe(this.this$0, this);
    }
}
