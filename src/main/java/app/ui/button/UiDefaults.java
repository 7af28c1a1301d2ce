package app.ui.button;

import android.graphics.Color;
import android.graphics.Rect;

import org.slf4j.helpers.o;

public abstract class UiDefaults {
    /**
     * parseColor throws on a malformed string, which would fail class init.
     */
    public static final int highlightColor = Color.parseColor("#86FC70");
    public static final int whiteColor = Color.WHITE;

    public static final Rect paddingLarge = new Rect(
            o.k(12f), o.k(12f), o.k(12f), o.k(12f)
    );
    /**
     * Rect takes left, top, right, bottom. Medium is wider sideways (8 against 6), while narrow is
     * taller (2 against 8).
     */
    public static final Rect paddingMedium = new Rect(
            o.k(8f), o.k(6f), o.k(8f), o.k(6f)
    );
    public static final Rect paddingNarrow = new Rect(
            o.k(2f), o.k(8f), o.k(2f), o.k(8f)
    );
}
