/*
 * Suspension frame for the static ConversationFragment.waitForViewModel. Between steps it keeps
 * the fragment, the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class ConversationFragmentContinuation extends tc.c_2 {
    final ConversationFragment fragment;
    int label;
    Object result;

    public ConversationFragmentContinuation(
        ConversationFragment fragment,
        tc.c_2 completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit flags a resume before the fragment and this frame are passed
        // back in.
        label |= Integer.MIN_VALUE;
        return ConversationFragment.waitForViewModel(fragment, this);
    }
}
