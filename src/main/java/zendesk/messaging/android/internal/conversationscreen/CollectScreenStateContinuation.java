/*
 * Suspension frame for ConversationScreenCoordinator.collectScreenState. It records each resume
 * result and re-enters that method, passing null as the first argument and itself as the
 * continuation.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class CollectScreenStateContinuation extends tc.c_2 {
    final ConversationScreenCoordinator coordinator;
    int label;
    Object result;

    public CollectScreenStateContinuation(
        ConversationScreenCoordinator coordinator,
        tc.c_2 completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this frame as resumed before it goes back to
        // collectScreenState.
        label |= Integer.MIN_VALUE;
        return coordinator.collectScreenState(null, this);
    }
}
