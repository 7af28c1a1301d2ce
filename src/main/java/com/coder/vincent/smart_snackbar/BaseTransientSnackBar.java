package com.coder.vincent.smart_snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.R;

/**
 * SmartShow's snackbar base; the snackbar itself is re-hosted as app/snackbar/BaseSnackbar, so only
 * its view, the frame that the smart snackbar layouts inflate, stays here.
 */
public final class BaseTransientSnackBar {
    private BaseTransientSnackBar() {
    }

    /**
     * Reads Material's SnackbarLayout attributes: the action text alpha (1 when unset) and the widest
     * inline action (-1 when unset).
     */
    public static class TopSnackbarBaseLayout extends FrameLayout {
        private final float actionTextColorAlpha;
        private final int maxInlineActionWidth;

        public TopSnackbarBaseLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
            actionTextColorAlpha = a.getFloat(R.styleable.SnackbarLayout_actionTextColorAlpha, 1f);
            maxInlineActionWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
            a.recycle();
        }

        public float getActionTextColorAlpha() {
            return actionTextColorAlpha;
        }

        public int getMaxInlineActionWidth() {
            return maxInlineActionWidth;
        }
    }
}
