package com.selsaren.lib.mvi;

import kotlin.Unit;

import kotlinx.coroutines.flow.k_2;

public final class MviCollector implements k_2 {
    public final int caseIndex;
    public final MviBinder owner;

    public MviCollector(MviBinder binder, int n) {
        super();
        this.caseIndex = n;
        this.owner = binder;
        return;
    }

    @Override
    public final Object emit(final Object o, final sc.a_2 continuation) {
        // Case 0 forwards to bindStateFunction; any other index forwards to handleEventFunction.
        switch (this.caseIndex) {
            default: {
                // Only null gets through. Any non-null emission throws ClassCastException before a
                // handler runs.
                if (o != null) {
                    throw new ClassCastException();
                }
                this.owner.handleEventFunction.invoke(o);
                return Unit.INSTANCE;
            }
            case 0: {
                if (o != null) {
                    throw new ClassCastException();
                }
                this.owner.bindStateFunction.invoke(o);
                return Unit.INSTANCE;
            }
        }
    }
}
