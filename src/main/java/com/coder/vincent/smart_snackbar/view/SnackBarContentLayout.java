package com.coder.vincent.smart_snackbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coder.vincent.smart_snackbar.R;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * The smart snackbar's content (layout smart_snackbar_content): icon, message and action. The
 * snackbar fades the message and the action in and out through ContentViewCallback.
 */
public final class SnackBarContentLayout extends LinearLayout implements ContentViewCallback {
    public ImageView iconView;
    public TextView messageView;
    /** The action button. */
    public TextView b;
    private int maxInlineActionWidth = -1;

    public SnackBarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.smart_snackbar_icon);
        messageView = findViewById(R.id.smart_snackbar_text);
        b = findViewById(R.id.smart_snackbar_action);
    }

    public void setMaxInlineActionWidth(int width) {
        maxInlineActionWidth = width;
    }

    /** The action keeps to the widest inline width when one is set. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxInlineActionWidth > 0 && b.getVisibility() == View.VISIBLE) {
            b.setMaxWidth(maxInlineActionWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        fade(0f, 1f, delay, duration);
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        fade(1f, 0f, delay, duration);
    }

    private void fade(float from, float to, int delay, int duration) {
        for (View view : new View[] { messageView, b }) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setAlpha(from);
                view.animate().alpha(to).setDuration(duration).setStartDelay(delay).start();
            }
        }
    }
}
