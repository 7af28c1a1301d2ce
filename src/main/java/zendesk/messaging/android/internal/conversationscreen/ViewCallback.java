/*
 * Zero-argument callback bound to a view, with its behavior chosen by variant. Variant 0 fires the
 * renderer's retry action and variant 1 fires its refresh action. Any other value reports one
 * message's ageSeconds through onScroll, but only once the conversation holds at least 100
 * messages.
 */
package zendesk.messaging.android.internal.conversationscreen;

import java.util.List;

import app.serialization.Conversation;
import app.serialization.EssentialMessageData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewCallback implements Function0 {
    public final int variant;
    public final ConversationScreenView view;

    public ViewCallback(ConversationScreenView view, int kind) {
        this.variant = kind;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Variants outside 0 and 1, such as 2 or 7, all take the default branch.
        switch (variant) {
            case 0:
                {
                    view.renderer.onRetry.invoke();
                    return Unit.a;
                }
            case 1:
                {
                    view.renderer.onRefresh.invoke();
                    return Unit.a;
                }
            default:
                {
                    Conversation conversation = view.renderer.state.conversation;
                    // With no conversation loaded there is nothing to report, so the callback only
                    // returns.
                    if (conversation == null) return Unit.a;

                    List<EssentialMessageData> messages = conversation.messages;
                    // Fewer than 100 messages stops here: with 99 messages onScroll is not called,
                    // while 100 or more go on. An empty list also stops here, before j0_2.S is
                    // reached.
                    if (messages.size() < 100) return Unit.a;

                    EssentialMessageData oldest =
                            (EssentialMessageData) kotlin.collections.j0_2.S(messages);

                    // The age is read as a double and boxed when it is passed to the Function1
                    // onScroll.
                    double cursor = oldest.ageSeconds;
                    view.renderer.onScroll.invoke(cursor);
                    return Unit.a;
                }
        }
    }
}
