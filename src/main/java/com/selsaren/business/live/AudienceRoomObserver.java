/*
 * Handles the room observer's send-message-disable callback by posting a FeedbackStatusRunnable to
 * the activity's UI thread, carrying the second string and the flag; the first string is not
 * passed on.
 */
package com.selsaren.business.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

public final class AudienceRoomObserver extends TUIRoomObserver {
	public final LiveAudienceActivity activity;

	public AudienceRoomObserver(LiveAudienceActivity liveAudienceActivity) {
		this.activity = liveAudienceActivity;
	}

	public final void onSendMessageForUserDisableChanged(String str, String str2, boolean z) {
		LiveAudienceActivity liveAudienceActivity = this.activity;
		liveAudienceActivity.runOnUiThread(new FeedbackStatusRunnable(liveAudienceActivity, str2, z));
	}
}
