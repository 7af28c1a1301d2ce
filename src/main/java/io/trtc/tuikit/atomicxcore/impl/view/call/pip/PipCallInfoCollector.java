/*
 * Responds to each emitted CallInfo by asking the CallPipView to update its call duration. The
 * CallInfo's contents are not read.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import continuation.Continuation2;

public final class PipCallInfoCollector implements FlowCollector {
    public final CallPipView owner;

    public PipCallInfoCollector(CallPipView callPipView) {
        this.owner = callPipView;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        CallInfo info = (CallInfo) obj;
        // Every emission triggers the duration update, whatever part of the call info changed.
        this.owner.updateCallDuration();
        return Unit.INSTANCE;
    }
}
