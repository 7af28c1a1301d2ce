/*
 * Hosts one full-size call layout view inside this ConstraintLayout, choosing the layout from the
 * current call when constructed and letting setLayoutTemplate swap it later. Construction reads
 * the current CallInfo, gives device focus to the call, then adds the grid view for more than one
 * invitee or the float view otherwise. Each appearance setter caches its value in a field and
 * forwards it to whichever child views exist. setLayoutTemplate replays those cached values into
 * the new view it creates, so settings made before a switch carry over to the new layout.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.view.call.floating.FloatCallView
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.CallGridView
import io.trtc.tuikit.atomicxcore.impl.view.call.pip.CallPipView

class CallCoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val logger: Logger = LoggerFactory.createLogger("CallCoreView", "file", "AtomicXCore-Call", "CallCoreView")
    internal var callGridView: CallGridView? = null
    internal var callFloatView: FloatCallView? = null
    internal var callPipView: CallPipView? = null
    /**
     * Cached appearance settings that setLayoutTemplate replays into a newly built view. They
     * start empty, so the view added in init gets none of them until a setter is called.
     */
    internal var avatarsPath: Map<String, String> = mapOf()
    internal var waitingAnimationPath: String = ""
    internal var volumeLevelIconPath: Map<VolumeLevel, String> = mapOf()
    internal var networkQualityIconPath: Map<NetworkQuality, String> = mapOf()

    init {
        val callInfo = CallStoreAccessor.currentCallInfo(CallStore) as CallInfo
        logger.log(0,
            "init callCoreView: inviterId=${callInfo.inviterId}, inviteeIds=${callInfo.inviteeIds}, mediaType=${callInfo.mediaType}")
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // A list of two or more invitees gives the grid, and zero or one gives the float view.
        // setLayoutTemplate uses the same threshold to refuse Float.
        if (callInfo.inviteeIds.size > 1) {
            callGridView = CallGridView(context)
            addView(callGridView, layoutParams)
        } else {
            callFloatView = FloatCallView(context)
            addView(callFloatView, layoutParams)
        }
    }

    fun setLayoutTemplate(template: CallLayoutTemplate) {
        logger.log(0, "setLayoutTemplate layout=$template")
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val callInfo = CallStoreAccessor.currentCallInfo(CallStore) as CallInfo
        // This check runs before removeAllViews, so a refused Float request leaves the current
        // layout on screen untouched.
        if (template == CallLayoutTemplate.Float && callInfo.inviteeIds.size > 1) {
            logger.log(2, "setLayoutTemplate fail. The Float layout type only supports a single invited participant.")
            return
        }
        // Detaches the previous layout before the new one is added, so only one full-size child is
        // attached.
        removeAllViews()
        when (template) {
            CallLayoutTemplate.Float -> {
                // The float view receives only the cached avatars. The icon maps and the waiting
                // animation are not applied to it.
                callFloatView = FloatCallView(context)
                callFloatView?.setParticipantsAvatar(avatarsPath)
                addView(callFloatView, layoutParams)
            }
            CallLayoutTemplate.Grid -> {
                callGridView = CallGridView(context)
                callGridView?.setWaitingAnimation(waitingAnimationPath)
                callGridView?.setParticipantsAvatar(avatarsPath)
                callGridView?.setVolumeLevelIcons(volumeLevelIconPath)
                callGridView?.setNetworkQualityIcons(networkQualityIconPath)
                addView(callGridView, layoutParams)
            }
            CallLayoutTemplate.Pip -> {
                callPipView = CallPipView(context)
                callPipView?.setParticipantsAvatar(avatarsPath)
                callPipView?.setVolumeLevelIcons(volumeLevelIconPath)
                callPipView?.setNetworkQualityIcons(networkQualityIconPath)
                addView(callPipView, layoutParams)
            }
            else -> {}
        }
    }

    /**
     * Only the pip and grid views take network quality icons, and the float view is skipped.
     */
    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        networkQualityIconPath = icons
        callPipView?.setNetworkQualityIcons(icons)
        callGridView?.setNetworkQualityIcons(icons)
    }

    fun setParticipantAvatars(avatars: Map<String, String>) {
        avatarsPath = avatars
        callFloatView?.setParticipantsAvatar(avatars)
        callGridView?.setParticipantsAvatar(avatars)
        callPipView?.setParticipantsAvatar(avatars)
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        volumeLevelIconPath = icons
        callPipView?.setVolumeLevelIcons(icons)
        callGridView?.setVolumeLevelIcons(icons)
    }

    /**
     * Only the grid view takes the waiting animation, so the cached path has no visible effect
     * while the float or pip layout is shown.
     */
    fun setWaitingAnimation(path: String) {
        waitingAnimationPath = path
        callGridView?.setWaitingAnimation(path)
    }
}
