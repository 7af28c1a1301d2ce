/*
 * Resume state that stores the incoming result and calls CallParticipantView.collectSelfInfo again
 * for its owner, passing itself as the continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import coroutineimpl.ContinuationImpl;

public final class RecordingStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallParticipantView owner;

    public RecordingStateContinuation(CallParticipantView callParticipantView, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callParticipantView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label intact, so a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return CallParticipantView.collectSelfInfo(this.owner, this);
    }
}
