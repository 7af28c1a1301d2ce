package com.selsaren.lib.flutter;

import kotlinx.coroutines.flow.p2_2;

public abstract class FlutterState {
    /**
     * Starts at false and holds the latest loading flag.
     */
    public static final p2_2 loadingState = kotlinx.coroutines.flow.l_2.c(Boolean.FALSE);
}
