package app.room;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntryList;

public enum PanelMode {
    HIDDEN,
    FULL,
    COMPACT;

    /**
     * Built once at class load; getEntries returns this same instance on every call.
     */
    private static final EnumEntryList $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public static final PanelModeCompanion Companion = new PanelModeCompanion();
}
