/*
 * Resume state for CallParticipantView.collectMicrophoneStatus. It stores the result, a label and
 * the owning view, and on resume it calls that method again, passing itself along.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import coroutineimpl.ContinuationImpl;

public final class MicrophoneStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallParticipantView owner;

    public MicrophoneStatusContinuation(CallParticipantView callParticipantView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callParticipantView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the lower bits are kept, so a label of 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return CallParticipantView.collectMicrophoneStatus(this.owner, this);
    }
}
