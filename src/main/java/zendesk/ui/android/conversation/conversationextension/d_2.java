/*
 * Wraps one of two handler calls of a ConversationExtensionView as a no-argument function, chosen
 * by the kind number given at construction.
 */
package zendesk.ui.android.conversation.conversationextension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final int a;
    public final ConversationExtensionView b;

    public d_2(ConversationExtensionView view, int kind) {
        this.a = kind;
        this.b = view;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs the view's open callback, any other kind its retry callback
        switch (this.a) {
            case 0:
                // Handlers are fetched from the view on each call, not at construction, so the
                // current handler set is the one invoked.
                this.b.getHandlers().getOnOpen().invoke();
                return Unit.INSTANCE;
            default:
                this.b.getHandlers().getOnRetry().invoke();
                return Unit.INSTANCE;
        }
    }
}
