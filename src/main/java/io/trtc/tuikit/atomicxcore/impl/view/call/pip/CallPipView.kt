/*
 * Shows a compact picture-in-picture view of the current call: one participant's tile, with a
 * call-duration label centred along the bottom. On attach it picks whose tile to show from
 * CallStore's observer state. It then collects self info, the active call and speaker volumes on
 * the main thread; each change either re-chooses the shown user or reformats the duration. The
 * chosen id lives in curUserId, and showVideo rebuilds the CallParticipantView only when that id
 * differs from the current tile's. Icon and avatar maps set from outside are cached so every newly
 * built tile receives them, and detaching cancels collection and drops the tile.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CallPipView(context: Context) : ConstraintLayout(context) {
    private val logger: Logger = LoggerFactory.createLogger("CallPipView", "file", "AtomicXCore-Call", "CallPipView")
    private val appContext = context.applicationContext
    /**
     * Parent job started in onAttachedToWindow and cancelled in onDetachedFromWindow; cancelling
     * it stops all three child collectors.
     */
    private var collectJob: Job? = null

    /**
     * Id of the participant whose tile should be shown; empty until refreshStatus or the volume
     * collector picks one, and compared with the tile's participantId in showVideo.
     */
    private var curUserId = ""
    /**
     * Cached so showVideo can reapply them, because the tile is recreated whenever the shown user
     * changes.
     */
    private var curParticipantsAvatar = mapOf<String, String>()
    private var curVolumeLevelIcons = mapOf<VolumeLevel, String>()
    private var curNetworkQualityIcons = mapOf<NetworkQuality, String>()

    private var videoView: CallParticipantView? = null

    /**
     * A getter, so every access reads CallStore.shared's current observerState.
     */
    private val observerState
        get() = CallStore.shared.observerState

    /**
     * Holds at most the one CallParticipantView added by showVideo; removeVideoView empties it.
     */
    private val videoContainer = FrameLayout(appContext).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    private val callDurationTxt = TextView(appContext).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    init {
        val rootContainer = ConstraintLayout(appContext).apply {
            setBackgroundColor(Color.TRANSPARENT)
            addView(videoContainer)
        }

        addView(
            rootContainer,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }
        )

        val density = appContext.resources.displayMetrics.density
        rootContainer.addView(
            callDurationTxt,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // 6dp converted to pixels with rounding, e.g. density 2.75 gives 16.5 + 0.5 = 17
                // px.
                bottomMargin = (6f * density + 0.5f).toInt()
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
    }

    /**
     * The emitted value is ignored and the current values are read again; activeCall changes only
     * refresh the duration label.
     */
    private suspend fun observeActiveCall() {
        observerState.activeCall.collect {
            val activeCall = observerState.activeCall.value
            val selfInfo = observerState.selfInfo.value
            logger.log(0, "call info: $activeCall self info: $selfInfo")
            updateCallDuration()
        }
    }

    /**
     * A selfInfo change reruns the full tile selection, then the duration.
     */
    private suspend fun observeSelfInfo() {
        observerState.selfInfo.collect {
            logger.log(0, "selfInfo: ${observerState.selfInfo.value}")
            refreshStatus()
            updateCallDuration()
        }
    }

    /**
     * Switches the tile to the loudest speaker, but only after self has accepted and only in
     * multi-party calls (more than one invitee or a non-empty chat group id); one-to-one calls are
     * left to refreshStatus.
     */
    private suspend fun observeSpeakerVolumes() {
        observerState.speakerVolumes.collect {
            logger.log(0, "volume change, userId=[${observerState.selfInfo.value.id}]")
            if (observerState.selfInfo.value.status != CallParticipantStatus.Accept) {
                return@collect
            }
            val callInfo = observerState.activeCall.value
            if (callInfo.inviteeIds.size <= 1 && callInfo.chatGroupId.isEmpty()) {
                return@collect
            }
            // Only volumes above 10 count and the largest wins, so {a:5, b:30, c:20} picks b; if
            // every volume is 10 or less, maxVolume stays -1 and nothing changes.
            var maxUserId = ""
            var maxVolume = -1
            for ((userId, volume) in observerState.speakerVolumes.value) {
                if (volume > 10 && volume > maxVolume) {
                    maxUserId = userId
                    maxVolume = volume
                }
            }
            if (maxVolume <= 10) return@collect
            // Skips rebuilding when the loudest user is already the one chosen.
            if (maxUserId == curUserId) return@collect
            curUserId = maxUserId
            showVideo()
        }
    }

    /**
     * Chooses curUserId from self status and call shape, then shows that tile; status None returns
     * early, leaving the tile and label unchanged.
     */
    private fun refreshStatus() {
        val selfInfo = observerState.selfInfo.value.copy()
        logger.log(0, "updateView self status=${selfInfo.status}")

        if (selfInfo.status == CallParticipantStatus.None) {
            return
        }

        // The duration is hidden while waiting and shown for any other status past the None check.
        callDurationTxt.visibility = if (selfInfo.status == CallParticipantStatus.Waiting) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // multi call
        val activeCall = observerState.activeCall.value
        // Multi-party: self is shown first, then the first user above volume 10 in map iteration
        // order, which need not be the loudest.
        if (activeCall.inviteeIds.size > 1 || activeCall.chatGroupId.isNotEmpty()) {

            val selfInfo = observerState.selfInfo.value
            if (curUserId.isEmpty()) {
                curUserId = selfInfo.id
                showVideo()
            }
            for ((userId, volume) in observerState.speakerVolumes.value) {
                if (volume > 10) {
                    if (userId != curUserId) {
                        curUserId = userId
                        showVideo()
                    }
                    break
                }
            }
            return
        }

        val selfInfo2 = observerState.selfInfo.value
        val callInfo = observerState.activeCall.value
        val inviteeIds = callInfo.inviteeIds
        val callType = callInfo.mediaType
        if (inviteeIds.isEmpty()) {
            logger.log(2, "inviteeIds is empty")
            return
        }
        // One-to-one case; this local shadows the field. If self is the first invitee the peer is
        // the inviter, otherwise the peer is the first invitee: with inviter A and invitees [B], B
        // shows A and A shows B.
        var curUserId = callInfo.inviterId
        curUserId = if (selfInfo2.id == inviteeIds.first()) {
            curUserId
        } else {
            inviteeIds.first()
        }
        if (selfInfo2.status == CallParticipantStatus.Accept) {
            this.curUserId = curUserId
            showVideo()
        } else if (selfInfo2.status == CallParticipantStatus.Waiting) {
            // While waiting, a video call shows self's own tile and an audio call the peer's;
            // statuses other than Accept and Waiting choose nothing.
            this.curUserId = if (callType == CallMediaType.Video) selfInfo2.id else curUserId
            showVideo()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs synchronously so a tile is chosen before any collector emits.
        refreshStatus()

        // Shows the duration at attach time if the call was already accepted; the collectors
        // keep it current afterwards.
        updateCallDuration()

        // each flow is collected in its own child coroutine
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            coroutineScope {
                launch { observeSelfInfo() }
                launch { observeActiveCall() }
                launch { observeSpeakerVolumes() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelled before removing the tile so no later emission rebuilds it on a detached view.
        collectJob?.cancel()

        removeVideoView()
    }

    /**
     * Cached for future tiles and pushed to the current tile if one exists; the two setters below
     * follow the same pattern.
     */
    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        curNetworkQualityIcons = icons
        videoView?.setNetworkQualityIcons(icons)
    }

    fun setParticipantsAvatar(avatars: Map<String, String>){
        curParticipantsAvatar = avatars
        videoView?.setParticipantsAvatar(avatars)
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>){
        curVolumeLevelIcons = icons
        videoView?.setVolumeLevelIcons(icons)
    }

    /**
     * Detaches the tile from its parent, clears its children and empties the container; with
     * videoView null, the next showVideo always builds a fresh tile.
     */
    private fun removeVideoView(){
        videoView?.let { view ->
            if (view.parent != null) {
                (view.parent as? ViewGroup)?.removeView(view)
            }
            view.removeAllViews()
        }
        videoContainer.removeAllViews()
        videoView = null
    }

    private fun showVideo(){
        logger.log(0, "show video, userId=$curUserId")
        // Same user already shown: the existing tile is kept.
        if (curUserId == videoView?.participantId) {
            return
        }
        removeVideoView()
        videoView = CallParticipantView(appContext, curUserId)
        // Avatar width and height are 80dp each, converted to pixels with rounding.
        videoView?.configureAvatar(true, (80 * appContext.resources.displayMetrics.density + 0.5f).toInt(), (80 * appContext.resources.displayMetrics.density + 0.5f).toInt(), 12f)
        videoView?.setParticipantsAvatar(curParticipantsAvatar)
        videoView?.setNetworkQualityIcons(curNetworkQualityIcons)
        videoView?.setVolumeLevelIcons(curVolumeLevelIcons)
        videoContainer.addView(videoView)
        videoContainer.visibility = VISIBLE
    }

    /**
     * Writes the label only when self has accepted; otherwise it keeps its previous text.
     */
    private fun updateCallDuration() {
        // Pads single digits with a leading zero, e.g. 7 becomes "07"; values of 10 or more are
        // unchanged.
        fun twoDigits(value: Int) = if (value >= 10) value.toString() else "0$value"

        val selfInfo = observerState.selfInfo.value
        val callInfo = observerState.activeCall.value
        val duration = callInfo.duration
        if (selfInfo.status == CallParticipantStatus.Accept) {
            // duration is truncated to whole seconds. For example, 3725 gives hour 1, minute 2,
            // second 5, shown as "01:02:05"; 65 gives "01:05"; 7 gives "00:07".
            val seconds = duration.toInt()
            val second = seconds % 60
            val minute = (seconds / 60) % 60
            val hour = seconds / 60 / 60
            callDurationTxt.text = if (hour > 0) {
                "${twoDigits(hour)}:${twoDigits(minute)}:${twoDigits(second)}"
            } else if (minute > 0) {
                "${twoDigits(minute)}:${twoDigits(second)}"
            } else {
                "00:${twoDigits(second)}"
            }
        }
    }
}
