/*
 * Four status constants; getEntries returns one EnumEntries list built from values() when the
 * class initializes.
 */
package ak;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum TailStatus {
    NO_ICON,
    TAIL_SENDING,
    TAIL_SENT,
    FAILED;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
