/*
 * Suspension frame for ConversationScreenViewModel.submitComposer. It holds the view model, a data
 * slot, the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class SubmitComposerContinuation extends tc.c_2 {
    final ConversationScreenViewModel viewModel;
    Object data;
    int label;
    Object result;

    public SubmitComposerContinuation(ConversationScreenViewModel viewModel, tc.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed through label's sign bit, then re-enters with null for both
        // value arguments.
        label |= Integer.MIN_VALUE;
        return viewModel.submitComposer(null, null, this);
    }
}
