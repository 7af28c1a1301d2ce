/*
 * On every global layout pass of the observed view tree, asks the owning LiveAudienceActivity to
 * adjust its bottom insets, passing null.
 */
package com.selsaren.business.live;

import android.view.ViewTreeObserver;

public final class AudienceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final LiveAudienceActivity activity;

	public AudienceLayoutListener(LiveAudienceActivity liveAudienceActivity) {
		this.activity = liveAudienceActivity;
	}

	public final void onGlobalLayout() {
		this.activity.adjustBottomInsets(null);
	}
}
