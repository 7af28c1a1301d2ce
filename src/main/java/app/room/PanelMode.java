/*
 * Three panel display modes; the entries list is built once from values() when the class loads.
 */
package app.room;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PanelMode {
    HIDDEN,
    FULL,
    COMPACT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
