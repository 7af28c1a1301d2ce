/*
 * Maps each Placement ordinal to a switch label: TOP to 1, BOTTOM to 2, HORIZONTAL to 3.
 */
package view;

public abstract class PlacementMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length gives every ordinal a slot, and slots never set stay 0.
        int[] mapping = new int[Placement.values().length];
        // Each NoSuchFieldError catch lets the other entries still be mapped if one constant is
        // absent at runtime.
        try {
            mapping[Placement.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Placement.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Placement.HORIZONTAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
