/*
 * Suspension frame for the static ConversationScreenViewModel.updateScrollPosition. Beside the
 * result and resume label, it carries three object slots and a double slot.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class DoubleStateContinuation extends tc.c_2 {
    final ConversationScreenViewModel viewModel;
    Object first;
    /**
     * The only primitive slot. This class never reads or writes it, and the same holds for first,
     * second and third.
     */
    double offset;
    Object second;
    Object third;
    int label;
    Object result;

    public DoubleStateContinuation(ConversationScreenViewModel viewModel, tc.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark a resume, then hands this frame back.
        label |= Integer.MIN_VALUE;
        return ConversationScreenViewModel.updateScrollPosition(viewModel, null, this);
    }
}
