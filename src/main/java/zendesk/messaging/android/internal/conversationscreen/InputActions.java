/*
 * Zero-argument callback that sends one of three events to the view model the coordinator holds.
 * The event is chosen by the variant given at construction.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputActions implements Function0 {
    public final int variant;
    public final ConversationScreenCoordinator coordinator;

    public InputActions(ConversationScreenCoordinator coordinator, int kind) {
        this.variant = kind;
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke() {
        // Variant 0 sends Retry and variant 1 sends Dismiss. Any other value, such as 2 or -1,
        // sends Clear. Each branch returns Unit.
        switch (variant) {
            case 0:
                // The view model is read through the coordinator's field on every call, not
                // captured in the constructor.
                coordinator.conversationScreenViewModel.dispatchAction(Retry.instance);
                return Unit.INSTANCE;
            case 1:
                coordinator.conversationScreenViewModel.dispatchAction(Dismiss.instance);
                return Unit.INSTANCE;
            default:
                coordinator.conversationScreenViewModel.dispatchAction(Clear.instance);
                return Unit.INSTANCE;
        }
    }
}
