/*
 * Runs one task on a LiveAudienceActivity: either it shows the background-play sheet, or it
 * captures a frame and then acts. The capture path reads a frame from the activity's texture view
 * and rejects frames whose sampled luma is nearly flat. It stores a scaled bitmap in the shared
 * frameCache and JPEG bytes in activity.frameBytes. Only after that does it walk
 * LiveIdentityUtils.actions, so a login request built in the same run carries the frame just
 * taken.
 */
package com.selsaren.business.live

import actions.GuideDismissAction
import actions.LiveIdentityUtils
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import app.util2.AppHelper
import pip.dialog.OptionClickListener
import pip.dialog.PipDialogs
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

/**
 * Task run for [activity]. Kind 0 shows the background-play sheet. Any other kind
 * captures the current video frame and then runs the pending [GuideDismissAction]s.
 */
class LiveActivityAction(val activity: LiveAudienceActivity, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0 (the background-play sheet) stands un-merged in LiveAudienceActivity.showBackgroundPlaySheet.
            0 -> activity.showBackgroundPlaySheet()
            // Frame capture, then the pending actions
            else -> {
                val surface = LiveAudienceActivity.findTextureView(activity.coreView)
                var snapshotOk = false
                var bitmap: Bitmap? = null
                // Capture is attempted only when the surface is available and has a non-zero size.
                // Otherwise snapshotOk stays false and frameBytes keeps whatever it held before.
                if (surface != null && surface.isAvailable && surface.width > 0 && surface.height > 0) {
                    val samplePixels = LiveAudienceActivity.captureLumaPixels(surface)
                    val notUniform: Boolean
                    if (samplePixels != null && samplePixels.isNotEmpty()) {
                        // The bounds start at 255 and 0, so the samples are assumed to lie in
                        // 0..255. A null or empty sample counts as uniform and skips the capture.
                        var mn = 255
                        var mx = 0
                        for (v in samplePixels) {
                            if (v < mn) mn = v
                            if (v > mx) mx = v
                        }
                        // A spread under 8 counts as a flat frame. For example, samples from 16 to
                        // 20 (spread 4) are skipped, while samples from 16 to 40 (spread 24) are
                        // captured.
                        notUniform = mx - mn >= 8
                    } else {
                        notUniform = false
                    }
                    if (notUniform) {
                        var tw = surface.width
                        var th = surface.height
                        val longEdge = Math.max(tw, th)
                        val cap = 720
                        // Scales the frame so its long edge is at most 720 while keeping the
                        // aspect ratio: 1920x1080 becomes 720x405. Integer division can reach 0 on
                        // very thin frames, hence the clamp to 1.
                        if (longEdge > cap && longEdge > 0) {
                            tw = tw * cap / longEdge
                            th = th * cap / longEdge
                            if (tw < 1) tw = 1
                            if (th < 1) th = 1
                        }
                        // If getBitmap throws, frame stays null and no snapshot is recorded.
                        val frame = runCatching { surface.getBitmap(tw, th) }.getOrNull()
                        if (frame != null) {
                            bitmap = frame
                            snapshotOk = true
                        }
                    }
                }
                if (snapshotOk) {
                    val sessionId = activity.getSessionId()
                    val now = SystemClock.elapsedRealtime()
                    // The shared cache is updated only when the session id is non-empty, but
                    // frameBytes is still set below either way.
                    if (sessionId != null && sessionId.isNotEmpty()) {
                        LiveAudienceActivity.frameCache.sessionId = sessionId
                        LiveAudienceActivity.frameCache.bitmap = bitmap
                        LiveAudienceActivity.frameCache.capturedAt = now
                    }
                    val outStream = ByteArrayOutputStream()
                    // Encodes as JPEG at quality 80. If compressing fails, null is stored in
                    // frameBytes.
                    activity.frameBytes = runCatching {
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                        outStream.toByteArray()
                    }.getOrNull()
                }

                val pendingActions = LiveIdentityUtils.actions
                var ordinalIdx = 0
                // Actions run in list order and the loop keeps going after a finish, so a dismiss
                // listed after FINISH_WITHOUT_MINIMIZE still runs.
                while (ordinalIdx < pendingActions.size) {
                    val action = pendingActions[ordinalIdx]
                    when (action) {
                        GuideDismissAction.DISMISS_GUIDE -> {
                            val shown = PipDialogs.currentDialog
                            if (shown != null) {
                                shown.dismiss()
                            }
                            // The reference is cleared even when no dialog was showing.
                            PipDialogs.currentDialog = null
                        }
                        GuideDismissAction.FINISH_WITHOUT_MINIMIZE -> {
                            if (!activity.isFinishing()) {
                                activity.finish()
                                // Zero for both animations closes the activity without a
                                // transition.
                                activity.overridePendingTransition(0, 0)
                            }
                        }
                        GuideDismissAction.INVOKE_REQUEST_LOGIN -> {
                            var sid = activity.getSessionId()
                            // An empty session id is sent as null.
                            if (sid.isNullOrEmpty()) {
                                sid = null
                            }
                            // The frame entry is null if compression failed, and it is stale if
                            // this run's capture was skipped.
                            val bundle = mutableMapOf(
                                "sessionId" to sid,
                                "handoff" to true,
                                "trigger" to activity.trigger,
                                "frame" to activity.frameBytes
                            )
                            val channel = AppHelper.audioPlayer
                            if (channel != null) {
                                val hb = Handler(activity, 5)
                                val ab = Callback(activity, 4)
                                channel.e("requestLogin", bundle, hb, ab)
                            } else {
                                if (!activity.isFinishing()) {
                                    activity.finish()
                                }
                                // No channel to hand off to: open the login route instead
                                org.slf4j.helpers.o.s("/login")
                            }
                        }
                    }
                    ordinalIdx++
                }
            }
        }
    }
}
