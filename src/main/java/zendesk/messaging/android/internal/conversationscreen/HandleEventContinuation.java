/*
 * Suspension frame for ConversationEventHandler.handleEvent. It keeps two object slots this class
 * never touches, plus the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class HandleEventContinuation extends tc.c_2 {
    final ConversationEventHandler handler;
    Object first;
    Object second;
    int label;
    Object result;

    public HandleEventContinuation(ConversationEventHandler handler, sc.a_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resume by setting label's sign bit before it calls handleEvent.
        label |= Integer.MIN_VALUE;
        return handler.handleEvent(null, this);
    }
}
