/*
 * Handles the anchor screen's two buttons, selected by actionId: id 0 starts a live session, and
 * any other id ends it and closes the page. The activity's liveStarted flag is the state both
 * branches read and write.
 */
package com.selsaren.business.live;

import android.view.View;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore;
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate;


public final class LiveAnchorClickListener implements View.OnClickListener {
	public final int actionId;
	public final LiveAnchorActivity activity;

	public LiveAnchorClickListener(LiveAnchorActivity liveAnchorActivity, int i) {
		this.actionId = i;
		this.activity = liveAnchorActivity;
	}

	public final void onClick(View view) {
		int i = this.actionId;
		LiveAnchorActivity liveAnchorActivity = this.activity;
		switch (i) {
			case 0:
				// Without camera permission only a toast is shown; once live has started, further
				// taps do nothing.
				if (!liveAnchorActivity.cameraGranted) {
					liveAnchorActivity.showToast("设备未就绪，请先授予权限");
					return;
				} else if (!liveAnchorActivity.liveStarted) {
					// The session id is the anchor's liveUserId, with a fixed name and a nine-seat
					// dynamic grid layout.
					LiveInfo liveInfo = new LiveInfo();
					liveInfo.setLiveID(liveAnchorActivity.liveUserId);
					liveInfo.setLiveName("test live");
					liveInfo.setSeatTemplate(SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE);
					LiveListStore.Companion.shared().createLive(liveInfo, new LiveInfoCompletionHandler() {
						@Override
						public void onSuccess(LiveInfo info) {
							// liveStarted turns true only when creation succeeds; a failure leaves
							// it false and shows the returned description.
							liveAnchorActivity.liveStarted = true;
						}

						@Override
						public void onFailure(int code, String desc) {
							liveAnchorActivity.showToast(desc);
						}
					});
					return;
				} else {
					return;
				}
			default:
				// The flag is cleared before endLive reports back, and the activity finishes
				// whether or not a session was running.
				if (liveAnchorActivity.liveStarted) {
					liveAnchorActivity.liveStarted = false;
					LiveListStore.Companion.shared().endLive(new StopLiveCallback());
				}
				liveAnchorActivity.finish();
				return;
		}
	}
}
