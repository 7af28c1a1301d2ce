/*
 * Provides one shared FlowCollector, INSTANCE, whose emit throws ClassCastException for any value,
 * so collecting a flow into it fails at its first emission.
 */
package com.selsaren.lib.mvvm.snackbar;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NullFlowCollector implements FlowCollector {
    public static final NullFlowCollector INSTANCE = new NullFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        throw new ClassCastException();
    }
}
