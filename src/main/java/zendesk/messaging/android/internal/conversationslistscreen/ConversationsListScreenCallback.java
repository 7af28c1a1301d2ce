/*
 * Wraps a ConversationsListScreenView and an action code into a no-argument function, so one class
 * can serve as several callbacks. Code 0 runs the view's primary action, code 1 its secondary
 * action, and any other value defers to ConversationsListScreenView.handleDefaultAction.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationsListScreenCallback implements Function0 {
    public final int action;
    public final ConversationsListScreenView this$0;

    public ConversationsListScreenCallback(ConversationsListScreenView view, int i) {
        this.action = i;
        this.this$0 = view;
    }

    @Override
    public final Object invoke() {
        // The code is fixed at construction, while rendering is read on every call; for example,
        // new ConversationsListScreenCallback(view, 1) always runs whatever onSecondaryAction the
        // view holds at that moment.
        switch (this.action) {
            case 0:
                this.this$0.rendering.onPrimaryAction.invoke();
                return Unit.INSTANCE;
            case 1:
                this.this$0.rendering.onSecondaryAction.invoke();
                return Unit.INSTANCE;
            default:
                // Any code other than 0 or 1, negatives included, lands here and returns
                // handleDefaultAction's own result.
                return ConversationsListScreenView.handleDefaultAction(this.this$0);
        }
    }
}
