/*
 * Three background modes; getEntries returns the single entries list that Kotlin builds from
 * values() when the enum loads.
 */
package app.background;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BackgroundMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
