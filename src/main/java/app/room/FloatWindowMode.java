package app.room;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntryList;

public enum FloatWindowMode {
    HIDDEN,
    FULL,
    COMPACT;

    private static final EnumEntryList $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public static final FloatWindowModeCompanion Companion = new FloatWindowModeCompanion();

    /**
     * Only COMPACT shortens the title and shows the tap-to-close hint; HIDDEN and FULL both return
     * false.
     */
    public final boolean getShortTitle() {
        return this == COMPACT;
    }

    public final boolean getShowTapCloseHint() {
        return this == COMPACT;
    }
}
