/*
 * Keeps the saved state of ResultUnwrappingCollector.emit between suspensions and, when resumed,
 * re-enters emit with itself as the continuation.
 */
package com.selsaren.lib.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int I$0;
    Object L$3;

    int label;
    Object result;
    final ResultUnwrappingCollector outer;

    public EmitContinuation(ResultUnwrappingCollector collector, Continuation continuation) {
        super(continuation);
        this.outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin coroutine convention, the sign bit of label marks a continuation that is being
        // resumed rather than a fresh one passed in by a caller.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
