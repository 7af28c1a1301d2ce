/*
 * Click listener for WhatsAppBottomBarView; each instance is bound to one button by its action
 * code and passes the bar and the clicked view to the matching static handler for edit, original,
 * send or preview.
 */
package io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp;

import android.view.View;

public final class WhatsAppBottomBarClickListener implements View.OnClickListener {
  public final int action;

    public final WhatsAppBottomBarView bottomBar;

    public WhatsAppBottomBarClickListener(WhatsAppBottomBarView bottomBar,
                                                          int action) {
        this.action = action;
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View view) {
        // Code 3 and any unknown value both end up in the preview handler.
        switch (action) {
            case 0: {
                WhatsAppBottomBarView.onEditClick(bottomBar, view);
                return;
            }
            case 1: {
                WhatsAppBottomBarView.onOriginalClick(bottomBar, view);
                return;
            }
            case 2: {
                WhatsAppBottomBarView.onSendClick(bottomBar, view);
                return;
            }
            default: {
                WhatsAppBottomBarView.onPreviewClick(bottomBar, view);
                return;
            }
        }
    }
}
