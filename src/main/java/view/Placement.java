package view;

import enums.EnumEntryList;

import org.jetbrains.annotations.NotNull;

public enum Placement {
    TOP,
    BOTTOM,
    HORIZONTAL;
    
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = com.bumptech.glide.c_2.n(values());
    
    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
