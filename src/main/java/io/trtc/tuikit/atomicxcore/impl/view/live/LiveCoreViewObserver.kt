/*
 * Receives room-engine callbacks and applies them to a weakly held LiveCoreView. Kick-out,
 * dismissal and video-state changes are passed to LiveCoreViewActions. Seat-list changes are
 * handled here: they pick the local mute placeholder image and match the local microphone and
 * camera to the user's seat locks. Each update to the view is skipped once the view has been
 * collected.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import java.lang.ref.WeakReference

internal class LiveCoreViewObserver(coreView: LiveCoreView) : TUIRoomObserver() {
    private val logger = LoggerFactory.createLogger("LiveCoreViewImplObserver",
        "file", "AtomicXCore-Live", "LiveCoreViewImplObserver")
    /**
     * Identity hash, used only to tag this instance's log lines.
     */
    private val observerId = hashCode()
    /**
     * Held weakly so this observer does not keep the view alive; callbacks after collection do
     * nothing to it.
     */
    private var viewRef: WeakReference<LiveCoreView> = WeakReference(coreView)

    override fun onKickedOutOfRoom(
        roomId: String?,
        reason: TUIRoomDefine.KickedOutOfRoomReason?,
        message: String?
    ) {
        viewRef.get()?.let { LiveCoreViewActions.onRoomExit(it) }
    }

    override fun onRoomDismissed(roomId: String?, reason: TUIRoomDefine.RoomDismissedReason?) {
        viewRef.get()?.let { LiveCoreViewActions.onRoomExit(it) }
    }

    override fun onSeatListChanged(
        seatList: List<TUIRoomDefine.SeatInfo?>,
        changedSeatList: List<TUIRoomDefine.SeatInfo?>?,
        leftSeatList: List<TUIRoomDefine.SeatInfo?>?
    ) {
        viewRef.get()?.let { view ->
            val count = seatList.filter { !it?.userId.isNullOrEmpty() }.size
            // The big placeholder is used while at most one user is on a seat.
            val enableVideoStream: Boolean = count <= 1
            // Swaps the image only when both bitmaps are set; for example, one occupied seat picks
            // the big image and two pick the small one.
            if (view.bigPlaceholderBitmap != null && view.smallPlaceholderBitmap != null) {
                TUIRoomEngine.sharedInstance().setLocalVideoMuteImage(
                    if (enableVideoStream)
                        view.bigPlaceholderBitmap
                    else
                        view.smallPlaceholderBitmap
                )
            }
        }
        // The microphone and camera rules below look only at the local user's own seat.
        val selfUserId = TUIRoomEngine.getSelfInfo().userId
        val seatInfo = seatList.firstOrNull { it?.userId == selfUserId }
        // If the user is not seated, the microphone-muted flag is reset to false.
        if (seatInfo == null) {
            (viewRef.get()?.coreState?.mediaState?.isMicrophoneMuted as? MutableLiveData<Boolean>)?.value = false
        } else {
            // An audio-locked seat forces muted, while an unlocked seat leaves the flag unchanged;
            // a video lock stops the local camera.
            if (seatInfo.isAudioLocked) {
                (viewRef.get()?.coreState?.mediaState?.isMicrophoneMuted as? MutableLiveData<Boolean>)?.value = true
            }
            if (seatInfo.isVideoLocked) {
                viewRef.get()?.stopCamera()
            }
        }
    }

    override fun onUserVideoStateChanged(
        userId: String,
        streamType: TUIRoomDefine.VideoStreamType,
        hasVideo: Boolean,
        reason: TUIRoomDefine.ChangeReason?
    ) {
        logger.log(0, "oid:$observerId, onUserVideoStateChanged:userId$userId, streamType$streamType, hasVideo$hasVideo, reason$reason")
        viewRef.get()?.let { LiveCoreViewActions.onVideoStateChanged(it, userId, streamType, hasVideo) }
    }
}
