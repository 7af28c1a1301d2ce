/*
 * Reacts to the local participant's status. On Accept it resizes the self avatar, and in a video
 * call it switches the floating view from the avatar to the small video.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

import android.view.View
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.view.getCallInfo
import kotlinx.coroutines.flow.FlowCollector

internal class CallStateCollector(private val owner: FloatCallView) : FlowCollector<CallParticipantInfo> {
    override suspend fun emit(value: CallParticipantInfo) {
        // The avatar resize runs for audio and video calls alike, before the media-type check.
        if (value.status == CallParticipantStatus.Accept) {
            owner.selfAvatarView?.configureAvatar(true, owner.dpToPx(80f), owner.dpToPx(
                80f), 12f)
        }
        // Audio calls stop here, so the video switch below applies only to video calls.
        if (CallStore.getCallInfo().mediaType == CallMediaType.Audio) {
            return
        }
        if (value.status == CallParticipantStatus.Accept) {
            // Because the small video is shown inside this branch, the visibility check makes the
            // switch run on the first Accept only, and later emissions do not repeat the swap.
            if (owner.smallVideoContainer.visibility == View.GONE) {
                owner.setAvatarVisible(false)
                owner.showSmallVideo()
                owner.resizeSmallContainer()
                owner.swapVideoViews()
                owner.imageBackground.visibility = View.GONE
            }
        }
    }
}
