/*
 * Routes each click on the live audience screen to one action, chosen by the actionId fixed when
 * the listener is built. The actions are closing or minimizing the screen, copying the share link,
 * showing the host info sheet, switching orientation, toggling the control lock and opening sheets
 * the activity provides. All state it reads and changes lives on LiveAudienceActivity; the
 * listener keeps nothing but the id. Any id outside 0 to 10 falls to the last branch, which only
 * acts for guest identities.
 */
package com.selsaren.business.live

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.AppHelper
import c2.h_2
import com.bumptech.glide.Glide
import com.selsaren.business.live.mini.MiniCloseAction
import com.selsaren.business.live.mini.PipPreferences
import identity.CommentAccessMode
import pip.BarrageCellClickListener
import pip.dialog.PipDialogs

class AudienceActionListener(val activity: LiveAudienceActivity, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.actionId) {
            0 -> {
                // A screen already marked finished closes at once, and no preference is read.
                if (activity.finished) {
                    activity.finish()
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    val alwaysMinimize = PipPreferences.alwaysMinimize
                    val lastFinishChoiceTime = PipPreferences.lastFinishChoiceTime
                    // A finish choice made within the last 7 days skips the dialog
                    val action = if (alwaysMinimize) {
                        MiniCloseAction.MINIMIZE_DIRECTLY
                    } else if (lastFinishChoiceTime > 0L && currentTimeMillis - lastFinishChoiceTime < 604800000L) {
                        MiniCloseAction.FINISH_DIRECTLY
                    } else {
                        MiniCloseAction.SHOW_DIALOG
                    }
                    when (action) {
                        MiniCloseAction.MINIMIZE_DIRECTLY -> {
                            // The mini window is requested before finish(), while the activity is
                            // still running.
                            activity.startMiniWindow()
                            activity.finish()
                        }
                        MiniCloseAction.FINISH_DIRECTLY -> activity.finish()
                        // The dialog gets two activity-bound providers, of kinds 23 and 24, plus a
                        // null last argument.
                        MiniCloseAction.SHOW_DIALOG -> PipDialogs.showCloseDialog(
                            activity,
                            LiveAudienceArgumentProvider(activity, 23),
                            LiveAudienceArgumentProvider(activity, 24),
                            null
                        )
                    }
                }
                return
            }
            1 -> {
                // With an empty share link the click does nothing: no event is tracked, nothing is
                // copied and no toast is shown.
                if (activity.shareLink.length != 0) {
                    AppHelper.trackEvent(
                        "share_click",
                        AppHelper.paramsOf(
                            Pair("page", "live_room"),
                            Pair("sid", activity.getSessionId()),
                            Pair("anchor_id", activity.getAnchorId()),
                            Pair("identity", activity.getIdentity().routeValue)
                        )
                    )
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("live_share", activity.shareLink))
                    val message = activity.getString(R.string.live_share_link_copied)
                    activity.showToast(R.drawable.ic_live_toast_success, message)
                }
                return
            }
            2 -> {
                // The name falls back from the live owner's name, to the activity's anchor name,
                // to the live_anchor string. Example: if the owner name is "" and the anchor name
                // is "", the sheet shows the string resource. A name made only of blanks is not
                // empty, so it is kept.
                var userName: String? = activity.liveInfo?.liveOwner?.userName
                if (userName == null || userName.length == 0) {
                    userName = if (activity.getAnchorName().length > 0) {
                        activity.getAnchorName()
                    } else {
                        activity.getString(R.string.live_anchor)
                    }
                }
                // The owner's URL is used unless it is null or blank, then the activity's
                // anchorAvatar if that is not blank; otherwise it is null and no image is loaded.
                val avatarURL: String? = activity.liveInfo?.liveOwner?.avatarURL?.takeIf { it.isNotBlank() }
                    ?: activity.anchorAvatar.takeIf { it.isNotBlank() }
                val description: String? = activity.anchorDescription.takeIf { it.isNotBlank() }
                var onAvatarClick: LiveAudienceArgumentProvider? = null
                // Without an anchor id the avatar gets no click handler.
                if (activity.getAnchorId().length > 0) {
                    onAvatarClick = LiveAudienceArgumentProvider(activity, 25)
                }
                val (dialog, contentView) = PipDialogs.createSheet(activity, R.layout.sheet_host_info)
                contentView.findViewById<TextView>(R.id.tvHostSheetName).text = userName
                val descView = contentView.findViewById<TextView>(R.id.tvHostSheetDesc)
                // The description view is hidden when there is no text, so the layout's
                // placeholder never shows.
                if (description != null && !description.isBlank()) {
                    descView.text = description
                    descView.visibility = View.VISIBLE
                } else {
                    descView.visibility = View.GONE
                }
                // The lookup may find no view; the image load and the click handler both check for
                // that and are skipped.
                val avatarView: ImageView? = contentView.findViewById<ImageView>(R.id.ivHostSheetAvatar)
                if (avatarURL != null && !avatarURL.isBlank() && avatarView != null) {
                    Glide.with(activity).load(avatarURL).apply(h_2().c()).into(avatarView)
                }
                if (onAvatarClick != null && avatarView != null) {
                    avatarView.setOnClickListener(SheetActionListener(11, dialog, onAvatarClick))
                }
                dialog.show()
                return
            }
            3 -> {
                // beforeOrientationChange runs before either new orientation is requested. Leaving
                // landscape also clears locked, so the lock does not carry into portrait. Sensor
                // landscape allows either landscape side.
                if (activity.isLandscape()) {
                    activity.beforeOrientationChange()
                    activity.locked = false
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    activity.beforeOrientationChange()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                return
            }
            // Kind 4 (the more sheet) stands un-merged in LiveAudienceActivity.showMoreSheet.
            4 -> {
                activity.showMoreSheet()
                return
            }
            5 -> {
                activity.showQualitySheet()
                return
            }
            6 -> {
                activity.muteRemoteStreams()
                return
            }
            7 -> {
                activity.toggleDanmaku()
                return
            }
            8 -> {
                // A missing input field or missing text sends "".
                activity.sendComment(activity.inputField?.text?.toString() ?: "")
                return
            }
            9 -> {
                // Toggling the lock also hides the controls. Any pending hide is removed, so at
                // most one is queued, and it is posted again 5000 ms later only when
                // shouldAutoHideControls allows.
                activity.locked = !activity.locked
                activity.controlsVisible = false
                activity.updateLockState()
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable)
                if (activity.shouldAutoHideControls()) {
                    activity.mainHandler.postDelayed(activity.hideControlsRunnable, 5000L)
                    return
                }
                return
            }
            10 -> {
                activity.openHostAbout()
                return
            }
            else -> {
                // Guests get the login guide tagged "comment"; for other identities this branch
                // does nothing.
                val canAccess: CommentAccessMode =
                    if (activity.getIdentity().isGuest) CommentAccessMode.SHOW_LOGIN_GUIDE else CommentAccessMode.EDIT
                when (canAccess) {
                    CommentAccessMode.SHOW_LOGIN_GUIDE -> activity.showLoginGuide("comment")
                    CommentAccessMode.EDIT -> {}
                }
                return
            }
        }
    }
}
