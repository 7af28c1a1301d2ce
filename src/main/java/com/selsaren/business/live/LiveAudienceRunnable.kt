/*
 * Runs deferred UI work for the live audience screen, with the kind fixed at construction
 * selecting the task. Kind 0 polls a check and re-posts the activity's hideControlsRunnable, kind
 * 1 fades out the zoom pill, kind 2 refreshes the send button, kind 3 brings the screen back to
 * front from picture-in-picture, kind 4 sets the room status, and any other kind shows a
 * network-unstable toast below the status bar.
 */
package com.selsaren.business.live

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.material.ripple.a_2
import com.blankj.utilcode.util.d0_2
import com.blankj.utilcode.util.l_2
import com.blankj.utilcode.util.u
import com.blankj.utilcode.util.z_2
import pip.dialog.PipDialogs
import mute.MessageMuteState

internal class LiveAudienceRunnable(
    private val activity: LiveAudienceActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnable = activity.hideControlsRunnable
                val handler = activity.mainHandler
                // Once the check passes, any queued hideControlsRunnable is cancelled and
                // checkHandled is set, which stops the pending branch from polling again.
                if (activity.isCheckSatisfied()) {
                    handler.removeCallbacks(runnable)
                    activity.checkHandled = true
                    activity.onCheckSatisfied()
                } else if (activity.isCheckPending() && !activity.checkHandled) {
                    // Poll again while the dialog is still on screen
                    val dialog = PipDialogs.currentDialog
                    if (dialog != null && dialog.isShowing) {
                        // Removing before posting keeps a single queued copy; polling stops with
                        // no further action once the dialog is gone or no longer showing.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 5000L)
                    }
                }
                return
            }
            1 -> {
                val zoomPill = activity.zoomPill
                if (zoomPill != null) {
                    zoomPill.animate().alpha(0.0f).setDuration(200L)
                        .withEndAction(a_2(zoomPill, 18)).start()
                }
                return
            }
            2 -> {
                activity.updateSendButton()
                return
            }
            3 -> {
                if (activity.isInPip() && !activity.isFinishing()) {
                    // REORDER_TO_FRONT brings an already running instance of the activity forward
                    // instead of stacking a new one on top.
                    val intent = Intent(activity, LiveAudienceActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                }
                return
            }
            4 -> {
                val muteState = if (null == true) MessageMuteState.MUTED else MessageMuteState.ALLOWED
                activity.setRoomStatus(muteState)
                return
            }
            else -> {
                val toastView = View.inflate(activity, R.layout.toast_network_status, null)
                toastView.findViewById<TextView>(R.id.tvNetToastMsg)
                    .setText(activity.getString(R.string.current_network_unstable))
                val toast = z_2.a()
                val statusBar = l_2.e()
                val yOffset = l_2.b(12f) + statusBar
                // Show at the top, just below the status bar
                toast.a = 48
                toast.b = 0
                toast.c = yOffset
                d0_2.d(u(toast, 0, toastView, null))
                return
            }
        }
    }
}
