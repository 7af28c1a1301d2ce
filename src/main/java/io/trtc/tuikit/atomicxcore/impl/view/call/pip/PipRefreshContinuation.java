/*
 * Resume state for CallPipView.observeSpeakerVolumes. It holds the result, a label and the owning
 * view, and re-enters that method with itself on resume.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import coroutineimpl.ContinuationImpl;

public final class PipRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallPipView owner;

    public PipRefreshContinuation(CallPipView callPipView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callPipView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits are kept, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CallPipView.observeSpeakerVolumes(this.owner, this);
    }
}
