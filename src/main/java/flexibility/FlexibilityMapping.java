package flexibility;

/**
 * Case numbers are bound to constants, not ordinals, so reordering TypeFlexibility keeps each case
 * number. A constant absent at runtime leaves its slot at 0.
 */
public abstract class FlexibilityMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TypeFlexibility.values().length];
        try {
            mapping[TypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TypeFlexibility.INFLEXIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
