/*
 * Calls refreshStatus on the CallPipView whenever a CallParticipantInfo is emitted. The info's
 * fields are not read, so any change to the participant causes a refresh.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import continuation.Continuation2;

public final class PipParticipantInfoCollector implements FlowCollector {
    public final CallPipView owner;

    public PipParticipantInfoCollector(CallPipView callPipView) {
        this.owner = callPipView;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        CallParticipantInfo info = (CallParticipantInfo) obj;
        // The cast above only checks the type of the emitted value; the refresh itself does not
        // depend on its contents.
        this.owner.refreshStatus();
        return Unit.INSTANCE;
    }
}
