/*
 * Suspension frame for TokenFilteringCollector.emit. It keeps the collector, a data slot this
 * class never touches, the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class TokenFilteringEmitContinuation extends tc.c_2 {
    final TokenFilteringCollector collector;
    Object data;
    int label;
    Object result;

    public TokenFilteringEmitContinuation(TokenFilteringCollector collector, sc.a_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resume before emit receives this frame.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
