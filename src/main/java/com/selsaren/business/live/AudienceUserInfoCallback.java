package com.selsaren.business.live;

import android.app.Activity;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.Objects;

public final class AudienceUserInfoCallback implements TUIRoomDefine.GetUserInfoCallback {
	public final LiveAudienceActivity activity;

	public AudienceUserInfoCallback(LiveAudienceActivity liveAudienceActivity) {
		this.activity = liveAudienceActivity;
	}

	public final void onSuccess(TUIRoomDefine.UserInfo userInfo) {
		Activity liveAudienceActivity = this.activity;
		// runOnUiThread runs immediately on the main thread and posts otherwise. The UI update
		// therefore always happens on the main thread.
		liveAudienceActivity.runOnUiThread(new androidx.browser.trusted.c_2(20, liveAudienceActivity, userInfo));
	}

	public final void onError(TUICommonDefine.Error error, String str) {
		Objects.toString(error);
		LiveAudienceActivity liveAudienceActivity = this.activity;
		// Failures also switch to the main thread before touching the activity.
		liveAudienceActivity.runOnUiThread(new LiveAudienceRunnable(liveAudienceActivity, 4));
	}
}
