/*
 * Resumes AnalyticsTracker.sendEvent on the captured tracker, passing null and itself once
 * invokeSuspend has kept the incoming value and set the top bit of label.
 */
package zendesk.messaging.android.internal.analytics;

public final class AnalyticsSuspend extends tc.c_2 {
    Object L$0;
    int label;
    Object result;
    final /* synthetic */ AnalyticsTracker this$0;

    public AnalyticsSuspend(AnalyticsTracker analyticsTracker, tc.c_2 continuation) {
        super(continuation);
        this.this$0 = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendEvent(null, this);
    }
}
