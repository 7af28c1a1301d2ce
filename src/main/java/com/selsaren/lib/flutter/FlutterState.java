package com.selsaren.lib.flutter;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FlutterState {
    /**
     * Starts at false and holds the latest hide-assets flag.
     */
    public static final MutableStateFlow<Boolean> hideAssetsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
