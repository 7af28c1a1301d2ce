/*
 * Turns the result of a user-info request into the audience activity's room status. Success reads
 * the user's message-disabled flag, and error falls back to ALLOWED; both paths apply the status
 * on the UI thread.
 */
package com.selsaren.business.live;

import comment.RoomStatus;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.Objects;

public final class AudienceUserInfoCallback implements TUIRoomDefine.GetUserInfoCallback {
	public final LiveAudienceActivity activity;

	public AudienceUserInfoCallback(LiveAudienceActivity liveAudienceActivity) {
		this.activity = liveAudienceActivity;
	}

	public final void onSuccess(TUIRoomDefine.UserInfo userInfo) {
		LiveAudienceActivity liveAudienceActivity = this.activity;
		// isMessageDisabled true gives MUTED and false gives ALLOWED. runOnUiThread runs the
		// action at once when already on the UI thread and posts it otherwise.
		liveAudienceActivity.runOnUiThread(() -> liveAudienceActivity.setRoomStatus(
				userInfo.isMessageDisabled ? RoomStatus.MUTED : RoomStatus.ALLOWED));
	}

	public final void onError(TUICommonDefine.Error error, String str) {
		Objects.toString(error);
		LiveAudienceActivity liveAudienceActivity = this.activity;
		// Failures also switch to the main thread before touching the activity.
		// Without the user's info, speaking is allowed.
		liveAudienceActivity.runOnUiThread(() -> liveAudienceActivity.setRoomStatus(RoomStatus.ALLOWED));
	}
}
