/*
 * Resume state for CallParticipantView.collectCameraStatus. It holds a result slot, a label and
 * the owning view, and when resumed it calls that method again with itself as the continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import coroutineimpl.ContinuationImpl;

public final class CameraStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallParticipantView owner;

    public CameraStatusContinuation(CallParticipantView callParticipantView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callParticipantView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the low bits as they were, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CallParticipantView.collectCameraStatus(this.owner, this);
    }
}
