/*
 * Builds two lookup tables, indexed by enum ordinal, that turn ButtonShape and ButtonState values
 * into switch case numbers 1 to 4; a slot left at 0 matches no case.
 */
package app.ui.button;

public abstract class ShapeStateMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Shapes get SmallCross 1, Rect 2, LargeCross 3, Bevel 4; e.g. LargeCross has ordinal 0,
        // so slot 0 holds 3.
        int[] shapeMapping = new int[ButtonShape.values().length];
        // Each store sits in its own try, so a constant missing from the enum at run time leaves
        // its slot at 0 instead of failing class setup.
        try {
            shapeMapping[ButtonShape.SmallCross.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shapeMapping[ButtonShape.Rect.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shapeMapping[ButtonShape.LargeCross.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            shapeMapping[ButtonShape.Bevel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = shapeMapping;
        int[] stateMapping = new int[ButtonState.values().length];
        try {
            stateMapping[ButtonState.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[ButtonState.Loading.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[ButtonState.Highlight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[ButtonState.Disable.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = stateMapping;
    }
}
