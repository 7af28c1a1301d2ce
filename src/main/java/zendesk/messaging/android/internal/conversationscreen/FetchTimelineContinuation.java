/*
 * Suspension frame for ConversationScreenViewModel.fetchTimeline. It holds the view model, a data
 * slot this class never touches, the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class FetchTimelineContinuation extends tc.c_2 {
    final ConversationScreenViewModel viewModel;
    Object data;
    int label;
    Object result;

    public FetchTimelineContinuation(ConversationScreenViewModel viewModel, tc.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit to mark a resume before it re-enters fetchTimeline.
        label |= Integer.MIN_VALUE;
        return viewModel.fetchTimeline(null, null, this);
    }
}
