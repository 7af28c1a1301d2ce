/*
 * Builds once, at class load, a table from each RelativeTimeUnit ordinal to a case number from 1
 * to 4, so HOURS at ordinal 2 maps to 3.
 */
package com.selsaren.business.live.barrage;

public abstract class RelativeTimeUnitMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RelativeTimeUnit.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            mapping[RelativeTimeUnit.JUST_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RelativeTimeUnit.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RelativeTimeUnit.HOURS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RelativeTimeUnit.DAYS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
