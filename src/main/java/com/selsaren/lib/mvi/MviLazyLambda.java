/*
 * Lazily supplies flows for a BaseMviVM, chosen by caseIndex. Case 0 calls getState and returns
 * kotlinx.coroutines.flow.l_2.c(null). Any other index wraps the current tagLazy value in a u1.
 */
package com.selsaren.lib.mvi;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.s1_2;
import kotlinx.coroutines.flow.u1;

public final class MviLazyLambda implements Function0 {
    public final int caseIndex;
    public final BaseMviVM viewModel;

    public MviLazyLambda(BaseMviVM viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Only the call happens here, because getState's return value is dropped.
                this.viewModel.getState();
                return kotlinx.coroutines.flow.l_2.c(null);
            default:
                // Reading tagLazy initialises it if needed, and a value that is not an s1_2 throws
                // ClassCastException.
                final s1_2 stateFlow = (s1_2) this.viewModel.tagLazy.getValue();
                return new u1(stateFlow);
        }
    }
}
