/*
 * Resume state for CallPipView.observeSelfInfo. It keeps the result, a label and the owning view,
 * and calls that method again with itself when resumed.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import coroutineimpl.ContinuationImpl;

public final class PipStopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallPipView owner;

    public PipStopContinuation(CallPipView callPipView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callPipView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CallPipView.observeSelfInfo(this.owner, this);
    }
}
