package com.selsaren.business.live

import android.os.SystemClock
import mute.MessageMuteState

/**
 * Applies the result of sending a comment on [activity].
 *
 * - success: clears the input and reschedules [LiveAudienceActivity.hideInputRunnable] after 2 s
 * - error code 10017: sets the mute state to [MessageMuteState.MUTED]
 * - other failures: shows an error toast with [errorMessage]
 */
class SendResultRunnable(
    val activity: LiveAudienceActivity,
    val success: Boolean,
    val errorCode: Int,
    val errorMessage: String,
) : Runnable {
    override fun run() {
        // Cleared on every outcome before anything else runs.
        activity.sendPending = false
        val hideRunnable = activity.hideInputRunnable
        val hideHandler = activity.mainHandler
        activity.trackCommentSend(success, false)
        if (success) {
            activity.lastSendElapsed = SystemClock.elapsedRealtime()
            // Removing first leaves one pending hide, timed 2 s from the latest success.
            hideHandler.removeCallbacks(hideRunnable)
            hideHandler.postDelayed(hideRunnable, 2000)
            val input = activity.inputField
            if (input != null) {
                input.setText("")
            }
        } else {
            // Code 10017 switches the state to muted and shows no toast.
            if (errorCode == 10017) {
                var newStatus = activity.roomStatus
                if (errorCode == 10017) {
                    newStatus = MessageMuteState.MUTED
                }
                activity.setRoomStatus(newStatus)
            } else {
                activity.showErrorToast(activity.getString(R.string.live_send_failed) + ": " + errorMessage)
            }
        }
        // Runs on both paths, after sendPending has been cleared.
        activity.updateSendButton()
    }
}
