/*
 * Marks the two debugger phases, START and END, exposed through a typed EnumEntries list built
 * from values().
 */
package com.selsaren.lib.debugger;

import org.jetbrains.annotations.NotNull;

public enum DebuggerPhase {

    START(),

    END(),;

    DebuggerPhase() {
    }

    @NotNull
    public static kotlin.enums.EnumEntries<DebuggerPhase> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries<DebuggerPhase> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
