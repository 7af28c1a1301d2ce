/*
 * Handles single-argument events for the live audience screen, with the kind fixed at construction
 * selecting the branch. Kind 0 applies anchor-away state and keeps a captured video frame for the
 * blurred background in LiveAudienceActivity.sharedState, kinds 2 and 3 apply quality and
 * background-play settings, kind 4 turns a feedback response map into a UI-thread status update,
 * kind 5 runs the configured guide-dismiss actions, and any other kind updates the viewer count
 * from a response map. Only kind 1 returns a Boolean telling whether it took the event; the rest
 * return Unit.
 */
package com.selsaren.business.live

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.TextView
import app.room.AnchorAwayState
import pip.dialog.PipDialogs
import guide.GuideDismissAction
import guide.GuideDismissConfig
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality
import app.guestsession.GuestSessionManager

internal class LiveAudienceHandler(
    private val activity: LiveAudienceActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        var handled = false
        when (kind) {
            0 -> {
                val newState = value as AnchorAwayState
                val sharedState = LiveAudienceActivity.sharedState
                // Events arriving once the screen is finishing or destroyed are dropped, so no
                // state or background is set on a closing activity.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val wasAway = activity.stateModel.isAway()
                    activity.stateModel = newState
                    // Background work happens only when the away flag flips; a new state with the
                    // same flag is just stored before the UI refresh below.
                    if (wasAway != newState.isAway()) {
                        newState.isAway()
                        newState.toString()
                        if (newState.isAway()) {
                            val textureView = LiveAudienceActivity.findTextureView(activity.coreView)
                            var bitmap: Bitmap? =
                                if (textureView == null || !textureView.isAvailable || textureView.width <= 0 || textureView.height <= 0) {
                                    null
                                } else {
                                    // Grab a downscaled frame of the stream; older devices are scaled down further
                                    val divisor = if (Build.VERSION.SDK_INT >= 31) 4 else 12
                                    // For a 1080x1920 view this asks for 270x480 on SDK 31 and
                                    // above and 90x160 below it; coerceAtLeast(1) keeps very small
                                    // views from requesting a zero size, and any exception from
                                    // getBitmap yields null.
                                    runCatching {
                                        textureView.getBitmap(
                                            (textureView.width / divisor).coerceAtLeast(1),
                                            (textureView.height / divisor).coerceAtLeast(1),
                                        )
                                    }.getOrNull()
                                }
                            val liveId = activity.getLiveId()
                            if (bitmap != null) {
                                // A fresh frame replaces the shared cache together with its live
                                // id, so a later failed capture in the same room can reuse it.
                                sharedState.cachedLiveId = liveId
                                sharedState.cachedBitmap = bitmap
                            }
                            if (bitmap == null) {
                                // Fall back to the frame cached for the same live room
                                val cachedForId = activity.getLiveId()
                                // A frame cached for a different live id is never shown; a
                                // mismatch leaves the background null.
                                bitmap = if (cachedForId == sharedState.cachedLiveId) sharedState.cachedBitmap as Bitmap? else null
                            }
                            activity.blurredBackground = bitmap
                        } else {
                            // Leaving the away state clears the background and the shared cache
                            // together.
                            activity.blurredBackground = null
                            sharedState.cachedLiveId = null
                            sharedState.cachedBitmap = null
                        }
                        activity.resetPendingAction(newState.isAway())
                    }
                    activity.updateAnchorAway()
                }
                return Unit
            }
            1 -> {
                val sid = value as String
                // The event is taken only when it names the screen's current session; any other id
                // returns false and leaves the screen open.
                if (!activity.isFinishing && !activity.isDestroyed && sid == activity.getSessionId()) {
                    activity.finish()
                    GuestSessionManager.recoverLiveSession(sid)
                    handled = true
                }
                return handled
            }
            2 -> {
                val q = value as String
                activity.sourceTag = q
                // Unknown tags fall back to 720P, the same as "hd", while the raw tag is still
                // stored in sourceTag, which the feedback submission later reads.
                val videoQuality = when (q) {
                    "sd" -> VideoQuality.QUALITY_360P
                    "hd" -> VideoQuality.QUALITY_720P
                    "origin" -> VideoQuality.QUALITY_1080P
                    else -> VideoQuality.QUALITY_720P
                }
                DeviceStore.shared().updateVideoQuality(videoQuality)
                return Unit
            }
            3 -> {
                val enabled = value as Boolean
                // The value goes to the FlutterSharedPreferences file under a "flutter."-prefixed
                // key; apply writes it asynchronously.
                activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("flutter.live_background_play", enabled)
                    .apply()
                return Unit
            }
            4 -> {
                val data = value as? Map<*, *>
                // A null or non-map response, or a missing or non-Boolean success, counts as
                // failure, and a missing retMsg becomes an empty string.
                val success = data?.get("success") as? Boolean ?: false
                var retMsg: String? = data?.get("retMsg") as? String
                if (retMsg == null) {
                    retMsg = ""
                }
                activity.runOnUiThread(FeedbackStatusRunnable(success, activity, retMsg))
                return Unit
            }
            5 -> {
                // Actions run in the order GuideDismissConfig.actions lists them.
                for (action in GuideDismissConfig.actions) {
                    when (action) {
                        GuideDismissAction.DISMISS_GUIDE -> {
                            val dialogRaw = PipDialogs.currentDialog
                            if (dialogRaw != null) {
                                dialogRaw.dismiss()
                            }
                            PipDialogs.currentDialog = null
                        }
                        GuideDismissAction.INVOKE_REQUEST_LOGIN -> Unit
                        GuideDismissAction.FINISH_WITHOUT_MINIMIZE -> {
                            if (!activity.isFinishing) {
                                activity.finish()
                                // Passing 0 for both animations suppresses the exit transition.
                                activity.overridePendingTransition(0, 0)
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val data = value as? Map<*, *>
                    val success = data?.get("success") as? Boolean ?: false
                    if (success) {
                        // A missing or non-numeric viewerCount counts as 0; when formatCount
                        // returns null the stored and displayed count stay unchanged.
                        val viewerCount = (data?.get("viewerCount") as? Number)?.toInt() ?: 0
                        val formattedCount = LiveAnalyticsUtils.formatCount(viewerCount)
                        if (formattedCount != null) {
                            activity.viewerCountText = formattedCount
                            val viewerCountText = activity.findViewById<TextView?>(R.id.tvViewerCount)
                            if (viewerCountText != null) {
                                viewerCountText.text = formattedCount
                            }
                        }
                        // The ended flag is read only on a successful response, so a failed
                        // response never triggers the end cleanup.
                        val ended = data?.get("ended") as? Boolean ?: false
                        if (ended) {
                            LiveAudienceActivity.onLiveEndedCleanup(activity)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
