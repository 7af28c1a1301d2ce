/*
 * Names the two candle colour schemes, each with an integer type code of 1 or 2 read by getType.
 * The static block fills $ENTRIES and Companion only after both constants exist.
 */
package com.selsaren.lib.flutter;

import org.jetbrains.annotations.NotNull;

public enum ColorScheme {

    GreenUpRedDown(1),
    RedUpGreenDown(2),;

    private static final kotlin.enums.EnumEntries<ColorScheme> $ENTRIES;

    @NotNull
    public static final ColorSchemeCompanion Companion;
    private final int type;

    private ColorScheme(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<ColorScheme> getEntries() {
        return $ENTRIES;
    }

    static {
        // Runs after the constants are built, so values() already holds both schemes.
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        Companion = new ColorSchemeCompanion();
    }
}
