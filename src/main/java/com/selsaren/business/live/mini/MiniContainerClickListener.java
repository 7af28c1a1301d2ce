/*
 * Click listener tied to a MiniContainerView that, depending on mode, runs either its onClose or
 * its onFullscreen callback.
 */
package com.selsaren.business.live.mini;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class MiniContainerClickListener implements View.OnClickListener {
    // 0 handles the close button, anything else the fullscreen button.
    public final int mode;
    public final MiniContainerView containerView;

    public MiniContainerClickListener(MiniContainerView containerView, int mode) {
        this.mode = mode;
        this.containerView = containerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The callback is read from the view on each click, not at construction, so
                // setting or clearing it later takes effect; a null callback makes the click do
                // nothing.
                Function0 function0 = this.containerView.onClose;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // Every mode other than 0, negatives included, routes here.
            default:
                Function0 function02 = this.containerView.onFullscreen;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
