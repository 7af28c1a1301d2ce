/*
 * Resume state for CallParticipantView.collectAllParticipants. It keeps the result, a label and
 * the owning view, and re-enters that method with itself when invoked.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import coroutineimpl.ContinuationImpl;

public final class ParticipantListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallParticipantView owner;

    public ParticipantListContinuation(CallParticipantView callParticipantView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callParticipantView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while the low bits stay unchanged, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CallParticipantView.collectAllParticipants(this.owner, this);
    }
}
