/*
 * Collects flow values for an MviBinder and picks the handler by caseIndex. Case 0 casts each
 * value to MviState and passes it to the binder's bind-state function. Any other index passes the
 * raw value to its handle-event function. emit returns Unit.INSTANCE directly, without suspending.
 */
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
        switch (this.caseIndex) {
            default: {
                this.owner.getHandleEventFunction().invoke(o);
                return Unit.INSTANCE;
            }
            // A value that is not an MviState throws ClassCastException here.
            case 0: {
                ((Function1) this.owner.getBindStateFunction()).invoke((MviState) o);
                return Unit.INSTANCE;
            }
        }
    }
}
