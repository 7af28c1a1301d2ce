package app.styleable;

import com.google.android.material.R;

/** Theme checks of the top snackbar (app/snackbar/BaseSnackbar). */
public final class StyleableAttrs {
    /** An AppCompat theme defines colorPrimary. */
    public static final int[] appCompatThemeAttrs = new int[] { R.attr.colorPrimary };
    /** A MaterialComponents theme defines colorPrimaryVariant: the snackbar then floats below the bars. */
    public static final int[] topOffsetAttrs = new int[] { R.attr.colorPrimaryVariant };

    private StyleableAttrs() {
    }
}
