package app.loadmore;

import enums.EntryList;

import org.jetbrains.annotations.NotNull;

/**
 * getEntries returns the one EntryList built when the class loads.
 */
public enum LoadState2 {
    LOADING,
    FAILED,
    NONE;
    private static final EntryList $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
