/*
 * Flow that, depending on kind, either relays a source flow through ResultUnwrappingCollector or
 * emits one stored value to the collector.
 */
package com.selsaren.lib.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Flow {
    public final int kind;
    public final Object source;

    public FlowWrapper(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // 0：经 ResultUnwrappingCollector 收集源流；其他：把 source 作为单个值发射
        switch (this.kind) {
            case 0:
                // Kind 0 needs source to be a Flow; any other type fails the cast with
                // ClassCastException.
                Object collect = ((Flow) this.source).collect(new ResultUnwrappingCollector(collector), continuation);
                // Suspension is passed straight up, and any other return is reported as Unit,
                // discarding the inner result.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // For example, with kind 1 and source "x", collector.emit("x", continuation) runs
                // once and collection ends after that single value.
                Object emit = collector.emit(this.source, continuation);
                return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
        }
    }
}
