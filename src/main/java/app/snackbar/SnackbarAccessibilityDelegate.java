package app.snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Offers accessibility services a dismiss action on the snackbar (event 3, manual). */
final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final BaseSnackbar snackbar;

    SnackbarAccessibilityDelegate(BaseSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        info.setDismissable(true);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            snackbar.dismiss(3);
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
