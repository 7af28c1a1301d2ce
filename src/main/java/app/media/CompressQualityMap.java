/*
 * Builds a lookup from CompressQuality ordinal to case number, STANDARD to 1 and HIGH to 2,
 * leaving other constants at 0; a missing constant is caught as NoSuchFieldError and its store
 * skipped.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.CompressQuality;

public abstract class CompressQualityMap {
    // maps CompressQuality ordinals to switch case numbers
    public static final int[] $SwitchMap$io$trtc$tuikit$quanotra$api$CompressQuality;

    static {
        int[] mapping = new int[CompressQuality.values().length];
        try {
            mapping[CompressQuality.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CompressQuality.HIGH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$quanotra$api$CompressQuality = mapping;
    }
}
