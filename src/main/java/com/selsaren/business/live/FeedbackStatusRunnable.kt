/*
 * Runs on a LiveAudienceActivity and either reports the outcome of sending feedback as a toast or
 * updates the room's mute status. Which of the two happens is fixed by the constructor used,
 * because the private primary constructor is reached only through the two secondary ones.
 */
package com.selsaren.business.live

import comment.RoomStatus

/**
 * Kind 0 shows the result of sending feedback as a toast, with [message] appended on failure.
 * Kind 1 sets the mute state when [message] is the current user's id: [success] means muted.
 */
class FeedbackStatusRunnable private constructor(
    val kind: Int,
    val activity: LiveAudienceActivity,
    val message: String,
    val success: Boolean
) : Runnable {
    /**
     * The argument order selects the kind. Activity first gives kind 1 and success first gives
     * kind 0, so swapping the arguments silently changes the behaviour.
     */
    constructor(activity: LiveAudienceActivity, message: String, success: Boolean)
            : this(1, activity, message, success)
    constructor(success: Boolean, activity: LiveAudienceActivity, message: String)
            : this(0, activity, message, success)

    override fun run() {
        when (kind) {
            0 -> {
                if (success) {
                    val thanksText = activity.getString(R.string.live_feedback_thanks)
                    activity.showToast(R.drawable.ic_live_toast_success, thanksText)
                } else {
                    var failText = activity.getString(R.string.live_feedback_failed)
                    // An empty message gives just the failure text, with no trailing colon.
                    if (message.length > 0) {
                        failText = failText + ": " + message
                    }
                    activity.showErrorToast(failText)
                }
            }
            else -> {
                var currentStatus = activity.roomStatus
                val userId = activity.currentUserId()
                // Only a message equal to a non-empty current user id changes the status. Any
                // other message re-applies the current roomStatus unchanged.
                if (userId != null && userId.isNotEmpty() && (message == userId)) {
                    if (success) {
                        currentStatus = RoomStatus.MUTED
                    } else {
                        currentStatus = RoomStatus.ALLOWED
                    }
                }
                activity.setRoomStatus(currentStatus)
            }
        }
    }
}
