/*
 * Resume state that stores the result and calls CallPipView.observeActiveCall again for its owner,
 * passing itself as the continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import coroutineimpl.ContinuationImpl;

public final class PipStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallPipView owner;

    public PipStartContinuation(CallPipView callPipView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callPipView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set and the lower bits stay intact, so 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return CallPipView.observeActiveCall(this.owner, this);
    }
}
