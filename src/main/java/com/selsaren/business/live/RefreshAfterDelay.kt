/*
 * After suspending for 400 ms, unmutes all remote video and audio and shows the refreshed toast;
 * cancellation during the delay skips the unmuting.
 */
package com.selsaren.business.live

import com.tencent.trtc.TRTCCloud
import kotlinx.coroutines.delay

internal class RefreshAfterDelay(
    private val trtc: TRTCCloud,
    private val activity: LiveAudienceActivity,
) {
    suspend operator fun invoke() {
        delay(400L)
        trtc.muteAllRemoteVideoStreams(false)
        trtc.muteAllRemoteAudio(false)
        val string = activity.getString(R.string.live_refreshed)
        activity.showToast(R.drawable.ic_live_toast_success, string)
    }
}
