/*
 * Resume state that records the result and calls FloatCallView.observeSelfInfo again for its
 * owner, with itself as the continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating;

import coroutineimpl.ContinuationImpl;

public final class FloatSizeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FloatCallView owner;

    public FloatSizeContinuation(FloatCallView floatCallView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = floatCallView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set and the lower bits are kept, so 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return FloatCallView.observeSelfInfo(this.owner, this);
    }
}
