package com.selsaren.lib.mvi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class MviCollector implements FlowCollector {
    public final int caseIndex;
    public final MviBinder owner;

    public MviCollector(MviBinder binder, int n) {
        super();
        this.caseIndex = n;
        this.owner = binder;
        return;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        // Case 0 forwards to bindStateFunction; any other index forwards to handleEventFunction.
        switch (this.caseIndex) {
            default: {
                // Only null gets through. Any non-null emission throws ClassCastException before a
                // handler runs.
                if (o != null) {
                    throw new ClassCastException();
                }
                this.owner.getHandleEventFunction().invoke(o);
                return Unit.INSTANCE;
            }
            case 0: {
                if (o != null) {
                    throw new ClassCastException();
                }
                ((Function1) this.owner.getBindStateFunction()).invoke(o);
                return Unit.INSTANCE;
            }
        }
    }
}
