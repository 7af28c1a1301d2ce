/*
 * Three display modes for a floating window; only COMPACT asks for a short title and a
 * tap-to-close hint, as both getters test for COMPACT alone.
 */
package app.room;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FloatWindowMode {
    HIDDEN,
    FULL,
    COMPACT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }


    public final boolean getShortTitle() {
        return this == COMPACT;
    }

    public final boolean getShowTapCloseHint() {
        return this == COMPACT;
    }
}
