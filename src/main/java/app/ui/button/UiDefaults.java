/*
 * Shared button colours and paddings; the paddings are converted from dp to pixels once, when the
 * class loads, with Rect sides in left, top, right, bottom order.
 */
package app.ui.button;

import android.graphics.Color;
import android.graphics.Rect;

import com.blankj.utilcode.util.SizeUtils;

public abstract class UiDefaults {
    public static final int highlightColor = Color.parseColor("#86FC70");
    public static final int whiteColor = Color.WHITE;

    public static final Rect paddingLarge = new Rect(
            SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)
    );
    /**
     * 8 dp left and right, 6 dp top and bottom.
     */
    public static final Rect paddingMedium = new Rect(
            SizeUtils.dp2px(8f), SizeUtils.dp2px(6f), SizeUtils.dp2px(8f), SizeUtils.dp2px(6f)
    );
    /**
     * 2 dp left and right, 8 dp top and bottom.
     */
    public static final Rect paddingNarrow = new Rect(
            SizeUtils.dp2px(2f), SizeUtils.dp2px(8f), SizeUtils.dp2px(2f), SizeUtils.dp2px(8f)
    );
}
