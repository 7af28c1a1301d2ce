/*
 * Three close behaviours, SHOW_DIALOG, MINIMIZE_DIRECTLY and FINISH_DIRECTLY, in declared order;
 * getEntries exposes them as an EnumEntries list created once.
 */
package com.selsaren.business.live.mini;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MiniCloseAction {
    SHOW_DIALOG,
    MINIMIZE_DIRECTLY,
    FINISH_DIRECTLY;

    private static final EnumEntries<MiniCloseAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MiniCloseAction> getEntries() {
        return $ENTRIES;
    }
}
