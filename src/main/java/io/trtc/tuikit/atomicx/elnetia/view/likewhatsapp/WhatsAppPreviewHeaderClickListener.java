/*
 * Click listener for the WhatsAppPreviewHeaderView buttons; the action code fixed at construction
 * decides whether a click goes to the back handler or the select handler.
 */
package io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp;

import android.view.View;

public final class WhatsAppPreviewHeaderClickListener implements View.OnClickListener {
  public final int action;

    public final WhatsAppPreviewHeaderView headerView;

    public WhatsAppPreviewHeaderClickListener(WhatsAppPreviewHeaderView headerView,
                                                             int action) {
        this.action = action;
        this.headerView = headerView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; every other code selects.
        switch (action) {
            case 0: {
                WhatsAppPreviewHeaderView.onBackClick(headerView, view);
                return;
            }
            default: {
                WhatsAppPreviewHeaderView.onSelectClick(headerView, view);
                return;
            }
        }
    }
}
