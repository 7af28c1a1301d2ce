package com.selsaren.lib.debugger;

import org.jetbrains.annotations.NotNull;

/**
 * Two phases, START then END. getEntries lists them in that order.
 */
public enum DebuggerPhase {

    START(),

    END(),;

    DebuggerPhase() {
    }

    @NotNull
    public static uc.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final uc.a_2 $ENTRIES = com.bumptech.glide.c_2.n(values());
}
