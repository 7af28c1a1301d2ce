/*
 * Four relative-time buckets in declared order from JUST_NOW to DAYS; getEntries returns one
 * EnumEntries list built once from values().
 */
package com.selsaren.business.live.barrage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RelativeTimeUnit {
    JUST_NOW,
    MINUTES,
    HOURS,
    DAYS;

    private static final EnumEntries<RelativeTimeUnit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RelativeTimeUnit> getEntries() {
        return $ENTRIES;
    }
}
