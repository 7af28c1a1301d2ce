/*
 * Static helpers that set a window's display-cutout mode or a StaticLayout's fallback line
 * spacing.
 */
package androidx.activity;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class j_2 {
    /**
     * 3 is the platform's ALWAYS cutout mode.
     */
    public static void C(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void s(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }

    /**
     * 1 is the platform's SHORT_EDGES cutout mode.
     */
    public static void w(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
