/*
 * Suspension frame for WaitTimeEventCollector.handleEvent. It keeps the collector, the latest
 * result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class WaitTimeEventContinuation extends tc.c_2 {
    final WaitTimeEventCollector collector;
    int label;
    Object result;

    public WaitTimeEventContinuation(WaitTimeEventCollector collector, sc.a_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks the frame as resumed, and handleEvent then gets null with
        // this frame.
        label |= Integer.MIN_VALUE;
        return collector.handleEvent(null, this);
    }
}
