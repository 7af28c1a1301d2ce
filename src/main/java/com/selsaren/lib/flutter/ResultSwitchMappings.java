/*
 * Builds two ordinal-to-case tables for switching over y2.b_2 and y2.d_2. Code indexes a table by
 * a constant's ordinal() and gets a case number: 1 to 4 for y2.b_2 and 1 to 2 for y2.d_2.
 * Constants not listed here read 0.
 */
package com.selsaren.lib.flutter;

public abstract class ResultSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    public ResultSwitchMappings() {
        super();
    }

    // Maps enum ordinals to the case numbers used by switch statements
    static {
        // Sized by values().length so every ordinal is a valid index; unfilled slots stay 0.
        int[] resultMapping = new int[y2.b_2.values().length];
        // Each store sits in its own try so that a missing constant (NoSuchFieldError) leaves only
        // its slot at 0. For example, if FAILED had ordinal 1, resultMapping[1] would become 2.
        try {
            resultMapping[y2.b_2.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            resultMapping[y2.b_2.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            resultMapping[y2.b_2.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            resultMapping[y2.b_2.WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = resultMapping;

        int[] statusMapping = new int[y2.d_2.values().length];
        try {
            statusMapping[y2.d_2.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[y2.d_2.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = statusMapping;
    }
}
