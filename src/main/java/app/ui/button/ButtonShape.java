package app.ui.button;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntryList;

public enum ButtonShape {
    LargeCross,
    SmallCross,
    Rect,
    Bevel;

    /**
     * Built once at class load; getEntries never builds a new list.
     */
    private static final EnumEntryList $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
