/*
 * Resume state for FloatCallView.observeCameraStatus. It stores the result, a label and the owning
 * view, and calls that method again with itself on resume.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating;

import coroutineimpl.ContinuationImpl;

public final class FloatPositionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FloatCallView owner;

    public FloatPositionContinuation(FloatCallView floatCallView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = floatCallView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are left alone, so a label of 1 turns into
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return FloatCallView.observeCameraStatus(this.owner, this);
    }
}
