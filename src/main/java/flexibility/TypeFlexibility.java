package flexibility;

import enums.EntryList;

/**
 * Constant order sets the ordinals; FlexibilityMapping ties each constant to its own case number.
 */
public enum TypeFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;

    private static final EntryList $ENTRIES = com.bumptech.glide.c_2.n(values());
}
