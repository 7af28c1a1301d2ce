/*
 * Static helpers that each make a single platform call. They read hour-cycle ordinals, create
 * line-break and editor-bounds builders, measure or build a BoringLayout, cast objects to platform
 * callback types, and apply a line-break config or register a back callback.
 */
package androidx.activity;

import android.graphics.text.LineBreakConfig;
import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class i_2 {
    /**
     * Returns the enum ordinal of HOUR_CYCLE_12, not a clock value; a() does the same for
     * HOUR_CYCLE_11.
     */
    public static int A() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static LineBreakConfig.Builder b() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Passes true for fallback line spacing and null metrics, so the platform allocates new
     * Metrics, or returns null when the text is not boring.
     */
    public static BoringLayout.Metrics f(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    /**
     * Reorders the arguments for the platform constructor: z is includePad, truncateAt and the
     * ellipsized width i2 come next, and z2 goes last as useFallbackLineSpacing.
     */
    public static BoringLayout g(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }

    /**
     * Unchecked cast; an object of another type throws ClassCastException, and m behaves the same
     * way.
     */
    public static AccessibilityManager.AccessibilityServicesStateChangeListener h(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder j() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback m(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void r(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    /**
     * Registers the callback at 1000000, the platform's overlay priority, which is dispatched
     * ahead of default-priority callbacks.
     */
    public static void v(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.d_2 callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
