package ak;

import org.jetbrains.annotations.NotNull;

import enums.EntryList;

public enum LoadState2 {
    LOADING,
    FAILED,
    NONE;

    /**
     * Built once when the class loads, from values() in declaration order.
     */
    private static final EntryList ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EntryList getEntries() {
        return ENTRIES;
    }
}
