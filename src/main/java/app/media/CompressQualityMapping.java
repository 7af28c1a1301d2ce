/*
 * Builds a lookup table from CompressQuality constants to small case numbers for switch
 * statements.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.CompressQuality;

public abstract class CompressQualityMapping {
    public static final int[] $SwitchMap$io$trtc$tuikit$quanotra$api$CompressQuality;

    static {
        // The array is sized by the number of constants, so each ordinal has a slot. Any slot not
        // set below stays 0.
        int[] mapping = new int[CompressQuality.values().length];
        // The catch keeps class loading from failing if the constant is absent at runtime. For
        // example, with STANDARD missing, only HIGH maps to 2.
        try {
            mapping[CompressQuality.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CompressQuality.HIGH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$trtc$tuikit$quanotra$api$CompressQuality = mapping;
    }
}
