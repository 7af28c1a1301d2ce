package io.trtc.tuikit.atomicxcore.impl.view.live

import android.view.View
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BattleWidgetsLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.WidgetsLayer

/**
 * What a LiveCoreView does: it builds its layers, follows the current live (and, in a push view,
 * the camera before a live starts), and once in the view's live lays out one video view per seat
 * user where the seat is drawn, playing that user's camera into it (the local user's preview for
 * the local user).
 */
internal object LiveCoreViewActions {

    /** Builds the layers, bottom to top: mixed stream, background widgets, seat videos, foreground widgets, battle. */
    fun attachView(view: LiveCoreView) {
        val context = view.context
        view.layoutMixStreamLayer = MixStreamLayer(context)
        view.layoutBackgroundWidgetsLayer = WidgetsLayer(context)
        view.layoutMultiStreamLayer = WidgetsLayer(context)
        view.layoutForegroundWidgetsLayer = WidgetsLayer(context)
        view.layoutBattleWidgetsLayerLayer = BattleWidgetsLayer(context).apply { visibility = View.GONE }
        for (layer in listOf(view.layoutMixStreamLayer, view.layoutBackgroundWidgetsLayer, view.layoutMultiStreamLayer,
            view.layoutForegroundWidgetsLayer, view.layoutBattleWidgetsLayerLayer)) {
            view.addView(layer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    /** Before entering: follows the current live; entering the view's live subscribes the rest. */
    suspend fun syncState(view: LiveCoreView) {
        val store = LiveListStore.shared()
        store.liveState.currentLive.collect(LiveInfoChangedCollector(view, store))
    }

    /** Before a live starts: a push view previews the local camera. */
    suspend fun syncDevices(view: LiveCoreView) {
        DeviceStore.shared().deviceState.cameraStatus.collect(CameraStatusCollector(view, LiveListStore.shared()))
    }

    /** In the live: lays the seats out as they change. */
    suspend fun syncSeats(view: LiveCoreView) {
        val seatStore = LiveSeatStore.create(view.liveID)
        seatStore.liveSeatState.seatList.collect(SeatListChangedCollector(seatStore, view))
    }

    /**
     * One video view per seated user, placed at the seat's region scaled from the canvas to the view;
     * users who left the seats lose theirs. Each plays the user's camera while it is on.
     */
    fun applySeatLayout(view: LiveCoreView, seatLayout: SeatLayout) {
        view.lastSeatLayout = seatLayout
        val seats = seatLayout.seatList.filterIsInstance<SeatInfo>().filter { it.userInfo.userID.isNotEmpty() }
        val seated = seats.map { it.userInfo.userID }.toSet()
        for (userId in view.tuiVideoViewMap.keys - seated) {
            view.startVideoStream(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, false)
            view.layoutMultiStreamLayer.removeView(view.tuiVideoViewMap.remove(userId))
        }
        val canvas = seatLayout.canvas
        val scaleX = if (canvas.w > 0) view.viewWidth.toFloat() / canvas.w else 1f
        val scaleY = if (canvas.h > 0) view.viewHeight.toFloat() / canvas.h else 1f
        for (seat in seats) {
            val userId = seat.userInfo.userID
            val videoView = view.tuiVideoViewMap.getOrPut(userId) {
                TUIVideoView(view.context).also { view.layoutMultiStreamLayer.addView(it) }
            }
            val region = seat.region
            videoView.layoutParams = if (view.isFullScreenLayout && seats.size == 1 || region.w <= 0 || region.h <= 0) {
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            } else {
                FrameLayout.LayoutParams((region.w * scaleX).toInt(), (region.h * scaleY).toInt()).apply {
                    leftMargin = (region.x * scaleX).toInt()
                    topMargin = (region.y * scaleY).toInt()
                }
            }
            videoView.z = view.elevationBaseline + region.zorder
            view.startVideoStream(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, seat.userInfo.cameraStatus == DeviceStatus.ON)
        }
    }

    /** A seat user's camera or screen turned on or off. */
    fun onVideoStateChanged(view: LiveCoreView, userId: String, streamType: TUIRoomDefine.VideoStreamType, hasVideo: Boolean) {
        if (view.tuiVideoViewMap.containsKey(userId)) view.startVideoStream(userId, streamType, hasVideo)
    }

    /** A battle started: the battle layer shows until the view leaves, and waits for the battle's first stream info. */
    fun handleBattleStarted(view: LiveCoreView, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {
        view.logger.log(0, "oid:${view.oid}, onBattleStarted inviter:${inviter.userID}, invitees:${invitees.map { it.userID }}")
        view.isBattleStartedWaitingSEI = true
        view.layoutBattleWidgetsLayerLayer.visibility = View.VISIBLE
    }

    /** The view's live is being left: its streams stop and its listeners go. */
    fun clearForLeave(view: LiveCoreView) {
        view.subscribeStateAfterEnterRoomJob?.cancel()
        view.subscribeStateAfterEnterRoomJob = null
        view.liveCoreViewImplObserver?.let { TUIRoomEngine.sharedInstance().removeObserver(it) }
        view.liveCoreViewImplObserver = null
        view.battleListenerImpl?.let { BattleStore.create(view.liveID).removeBattleListener(it) }
        view.battleListenerImpl = null
        view.leaveRoomListenerImpl?.let { LiveListStoreImpl.instance.leaveRoomListeners.remove(it) }
        view.leaveRoomListenerImpl = null
        view.onLiveCleared()
    }

    /** The live ended or the local user was put out of it. */
    fun onRoomExit(view: LiveCoreView) = clearForLeave(view)
}

/** Plays (or, with playing false, stops) a seat user's stream into the user's video view. */
internal fun LiveCoreView.startVideoStream(userId: String, streamType: TUIRoomDefine.VideoStreamType, playing: Boolean) {
    val videoView = tuiVideoViewMap[userId] ?: return
    val engine = TUIRoomEngine.sharedInstance()
    if (userId == TUIRoomEngine.getSelfInfo().userId) {
        engine.setLocalVideoView(if (playing) videoView else null)
        videoView.visibility = if (playing) View.VISIBLE else View.INVISIBLE
        return
    }
    if (!playing) {
        engine.stopPlayRemoteVideo(userId, streamType)
        videoView.visibility = View.INVISIBLE
        return
    }
    engine.setRemoteVideoView(userId, streamType, videoView)
    engine.startPlayRemoteVideo(userId, streamType, object : TUIRoomDefine.PlayCallback {
        override fun onPlaying(userId: String) {
            videoView.visibility = View.VISIBLE
        }

        override fun onLoading(userId: String) {}

        override fun onPlayError(userId: String, error: TUICommonDefine.Error, message: String) {
            logger.log(2, "oid:$oid, startPlayRemoteVideo userId:$userId error:$error $message")
        }
    })
}

/** Lays out a seat layout built outside a live (the push view's preview). */
internal fun LiveCoreView.updateSeatLayout(seatLayout: SeatLayout) = LiveCoreViewActions.applySeatLayout(this, seatLayout)

/** A co-host connection began or ended: connected lives share the view by their seat regions. */
internal fun LiveCoreView.onConnectedChanged(connected: Boolean) {
    isFullScreenLayout = !connected
    lastSeatLayout?.let { LiveCoreViewActions.applySeatLayout(this, it) }
}

/** No live is current any more: every seat video stops and goes. */
internal fun LiveCoreView.onLiveCleared() {
    for (userId in tuiVideoViewMap.keys.toList()) startVideoStream(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, false)
    tuiVideoViewMap.clear()
    layoutMultiStreamLayer.removeAllViews()
    layoutBattleWidgetsLayerLayer.visibility = View.GONE
    isBattleStartedWaitingSEI = false
    lastSeatLayout = null
}
