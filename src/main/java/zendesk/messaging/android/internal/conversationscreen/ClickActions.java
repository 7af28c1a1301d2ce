/*
 * Zero-argument callback that sends one input-mode event to the view model. The event depends on
 * the variant fixed at construction.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActions implements Function0 {
    public final int variant;
    public final ConversationScreenViewModel viewModel;

    public ClickActions(ConversationScreenViewModel viewModel, int kind) {
        this.variant = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Variant 0 dispatches InputFieldSelected. Every other value, not only 1, dispatches
        // QuickReplySelected. Both branches return Unit, which is what Function0 expects.
        switch (variant) {
            case 0:
                    viewModel.dispatchAction(InputFieldSelected.instance);
                    return Unit.INSTANCE;
            default:
                    viewModel.dispatchAction(QuickReplySelected.instance);
                    return Unit.INSTANCE;
        }
    }
}
