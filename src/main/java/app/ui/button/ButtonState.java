/*
 * Four button states; ShapeStateMapping gives them their own switch case numbers, independent of
 * the order declared here.
 */
package app.ui.button;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonState {
    Normal,
    Highlight,
    Disable,
    Loading;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
