package app.background;

import com.bumptech.glide.c_2;

import enums.EntryList;

import org.jetbrains.annotations.NotNull;

public enum BackgroundMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE;

    /**
     * Built once from values(). getEntries returns this same list on every call.
     */
    private static final EntryList $ENTRIES = c_2.n(values());

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
