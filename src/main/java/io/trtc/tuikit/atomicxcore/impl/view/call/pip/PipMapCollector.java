/*
 * Calls refreshStatus on the CallPipView for every emitted map, without reading any of its
 * entries, so even an empty or unchanged map causes a refresh.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import continuation.Continuation2;

public final class PipMapCollector implements FlowCollector {
    public final CallPipView owner;

    public PipMapCollector(CallPipView callPipView) {
        this.owner = callPipView;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        Map map = (Map) obj;
        this.owner.refreshStatus();
        return Unit.INSTANCE;
    }
}
