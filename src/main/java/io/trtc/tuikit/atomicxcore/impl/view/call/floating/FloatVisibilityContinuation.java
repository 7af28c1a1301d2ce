/*
 * Resume state for FloatCallView.observeAllParticipants. It keeps the result, a label and the
 * owning view, and re-enters that method with itself when resumed.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating;

import coroutineimpl.ContinuationImpl;

public final class FloatVisibilityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FloatCallView owner;

    public FloatVisibilityContinuation(FloatCallView floatCallView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = floatCallView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return FloatCallView.observeAllParticipants(this.owner, this);
    }
}
