/*
 * Three placements, with their entry list built once from values() and reused by getEntries.
 */
package view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Placement {
    TOP,
    BOTTOM,
    HORIZONTAL;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
