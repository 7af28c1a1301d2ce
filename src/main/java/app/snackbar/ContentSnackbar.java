/*
 * BaseSnackbar built from SnackBarContentLayout instances passed as both the content view and the
 * ContentViewCallback. It also keeps an AccessibilityManager obtained from the target parent's
 * context.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.coder.vincent.smart_snackbar.view.SnackBarContentLayout;
import com.google.android.material.R;

import r2.DisplayMode;

public final class ContentSnackbar extends BaseSnackbar {
    public static final int[] BUTTON_STYLE_ATTRS =
            new int[] {
                    R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle
            };
    public final AccessibilityManager contextAccessibilityManager;

    public boolean hasAction;


    public ContentSnackbar(Context context, ViewGroup targetParent,
                           SnackBarContentLayout content,
                           SnackBarContentLayout contentCallback, DisplayMode displayMode, int mode) {
        super(context, targetParent, content, contentCallback, displayMode, mode);
        // Fetched from targetParent's context, which can differ from the context argument that the
        // base class uses for its own manager.
        this.contextAccessibilityManager = (AccessibilityManager) targetParent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
