package stability;

import enums.EntryList;

/**
 * Two-state stability flag; reordering the constants changes their ordinals.
 */
public enum Stability {
    STABLE,
    UNSTABLE;

    private static final EntryList $ENTRIES = com.bumptech.glide.c_2.n(values());
}
