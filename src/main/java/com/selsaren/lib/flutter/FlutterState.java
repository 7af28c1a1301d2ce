package com.selsaren.lib.flutter;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FlutterState {
    /**
     * Starts at false and holds the latest loading flag.
     */
    public static final MutableStateFlow<Boolean> loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
