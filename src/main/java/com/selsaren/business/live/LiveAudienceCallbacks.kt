/*
 * Dispatches two-argument callbacks for the live audience screen by the kind fixed at
 * construction: kinds 0 and 1 both report a failed room entry and restart refresh, kind 2
 * validates and submits viewer feedback, kind 3 is handed to that submission as a result callback,
 * kind 4 closes the screen, and any other kind clears pendingRefresh. Arguments are cast without
 * checks, so wrong types throw ClassCastException.
 */
package com.selsaren.business.live

import androidx.browser.trusted.c_2
import app.util2.AppHelper
import org.slf4j.helpers.o

internal class LiveAudienceCallbacks(
    private val activity: LiveAudienceActivity,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The code and description are cast only to check their types; the toast shows the
                // same localized message whatever they hold.
                first as Int
                val desc = second as String
                val message = activity.getString(R.string.live_enter_room_failed)
                activity.showErrorToast(message)
                LiveAudienceActivity.startRefreshLoop(activity)
                return Unit
            }
            1 -> {
                first as Int
                val desc = second as String
                val message = activity.getString(R.string.live_enter_room_failed)
                activity.showErrorToast(message)
                LiveAudienceActivity.startRefreshLoop(activity)
                return Unit
            }
            2 -> {
                val typeCodes = first as List<*>
                val desc = second as String
                val sessionId = activity.getSessionId()
                // A null or empty session id skips every other check and goes straight to the
                // no-session toast in the else branch.
                if (!sessionId.isNullOrEmpty()) {
                    if (typeCodes.isEmpty()) {
                        val content = activity.getString(R.string.live_feedback_no_type)
                        activity.showErrorToast(content)
                        return Unit
                    }
                    val audioPlayer = AppHelper.audioPlayer
                    if (audioPlayer == null) {
                        val content = activity.getString(R.string.live_comm_not_ready)
                        activity.showErrorToast(content)
                        return Unit
                    }
                    // Only sessionId and feedbackTypes are always sent; content and playQuality
                    // are added only when present, so a blank description or an unrecognized
                    // source tag leaves those keys out.
                    val params = mutableMapOf<String, Any>(
                        "sessionId" to sessionId,
                        "feedbackTypes" to typeCodes,
                    )
                    if (!desc.isBlank()) {
                        params["content"] = desc
                    }
                    val sr = activity.sourceTag
                    // Maps the source tag to the request's quality name: "sd" is sent as "smooth",
                    // "hd" and "origin" pass through unchanged, and any other tag, null included,
                    // omits playQuality.
                    var playQuality: String? = when (sr) {
                        "hd" -> "hd"
                        "origin" -> "origin"
                        "sd" -> "smooth"
                        else -> null
                    }
                    if (playQuality != null) {
                        params["playQuality"] = playQuality
                    }
                    // Handler kind 4, which reads success and retMsg from a map, and callback kind
                    // 3, which takes two strings, are passed as the two result callbacks.
                    audioPlayer.e(
                        "submitLiveFeedback",
                        params,
                        LiveAudienceHandler(activity, 4),
                        LiveAudienceCallbacks(activity, 3),
                    )
                } else {
                    val content = activity.getString(R.string.live_feedback_no_session)
                    activity.showErrorToast(content)
                }
                return Unit
            }
            3 -> {
                first as String
                val msg = second as String
                activity.runOnUiThread(c_2(19, activity, msg))
                return Unit
            }
            4 -> {
                val code = first as String
                val msg = second as String
                // The guard keeps an already closing screen from being finished twice; the code
                // check below runs either way.
                if (!activity.isFinishing) {
                    activity.finish()
                }
                if (code == "not_implemented") {
                    o.s("/login")
                }
                return Unit
            }
            else -> {
                first as String
                second as String
                activity.pendingRefresh = false
                return Unit
            }
        }
    }
}
