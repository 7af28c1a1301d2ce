/*
 * Detaches a global-layout listener from a container when a dialog is dismissed, so the listener
 * does not stay registered once the dialog is gone.
 */
package view;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class OverlayDismissListener implements DialogInterface.OnDismissListener {

    public final ViewGroup container;
    public final LayoutChangeListener layoutListener;


    public OverlayDismissListener(ViewGroup viewGroup, LayoutChangeListener layoutListener) {
        this.container = viewGroup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ViewTreeObserver viewTreeObserver;
        // Both the container and its ViewTreeObserver may be null, and either one skips removal
        // instead of throwing.
        if (this.container != null && (viewTreeObserver = this.container.getViewTreeObserver()) != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
        }
    }
}
