/*
 * Resume state that, when invoked, records the result and calls
 * CallParticipantView.collectSpeakerVolumes again for its owner, with itself as the continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import coroutineimpl.ContinuationImpl;

public final class NetworkStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallParticipantView owner;

    public NetworkStateContinuation(CallParticipantView callParticipantView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callParticipantView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return CallParticipantView.collectSpeakerVolumes(this.owner, this);
    }
}
