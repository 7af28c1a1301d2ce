package com.selsaren.lib.mvi;

import kotlin.jvm.functions.Function0;

public final class MviSupplier implements Function0 {
    public final int caseIndex;
    public final MviBinder owner;

    public MviSupplier(MviBinder binder, int n) {
        this.caseIndex = n;
        this.owner = binder;
        return;
    }

    @Override
    public final Object invoke() {
        // Case 0 supplies the view model's state flow. Every other index supplies its event flow.
        switch (this.caseIndex) {
            default: {
                return this.owner.getViewModel().getEvent();
            }
            case 0: {
                return this.owner.getViewModel().getUiState();
            }
        }
    }
}
