/*
 * Requests the viewer count for the session id every 5 seconds until the activity is finished.
 * When AppHelper.audioPlayer is null, the request is skipped but the loop keeps waiting.
 */
package com.selsaren.business.live

import androidx.fragment.app.j_2
import app.util2.AppHelper
import callback.SwitchFunction2
import kotlinx.coroutines.delay

class ViewerCountPoller(
    private val activity: LiveAudienceActivity,
    private val sid: String
) {
    suspend fun run() {
        while (!activity.finished) {
            AppHelper.audioPlayer?.e(
                "fetchLiveViewerCount",
                j_2.o("sessionId", sid),
                LiveAudienceHandler(activity, 6),
                SwitchFunction2(3)
            )
            // finished is checked only after each wait, so one more request can follow the screen
            // closing.
            delay(5000L)
        }
    }
}
