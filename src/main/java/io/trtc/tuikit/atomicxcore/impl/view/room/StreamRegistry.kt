/*
 * Single shared bookkeeper between participant views and TUIRoomEngine remote video playback.
 * Camera streams are tracked per user in streamInfos, with cameraUserIds counting users on the
 * main stream. Only one screen share is tracked at a time, in screenShareInfo. Start calls record
 * the view's hash so that exact repeats are skipped. Stop calls act only when given the same view
 * that was recorded, so one view cannot stop a stream another view owns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room

import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.VideoStreamType
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.Logger

internal class StreamRegistry private constructor() {

    companion object {
        internal val shared: StreamRegistry by lazy { StreamRegistry() }
    }

    internal val logger: Logger = LoggerFactory.createLogger("VideoStreamManager", "file", "AtomicXCore-Room", "VideoStreamManager")

    internal val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()

    /**
     * Users recorded as playing the main camera stream; users on the low stream are never added,
     * so the size check below counts main streams only.
     */
    internal val cameraUserIds = HashSet<String>()
    internal val streamInfos = HashMap<String, StreamEntry>()
    private var screenShareInfo: StreamEntry? = null

    internal fun startPlayCameraStream(userId: String, view: TUIVideoView) {
        if (userId.isEmpty()) return
        // 已有 5 路大流且视图不大时播放小流
        val streamType = if (cameraUserIds.size < 5 || view.width > 960) {
            VideoStreamType.CAMERA_STREAM
        } else {
            VideoStreamType.CAMERA_STREAM_LOW
        }
        logger.info("startPlayCameraStream userId:$userId ,view:${view.hashCode()} ,streamType:$streamType")
        val videoStreamInfo = StreamEntry(userId, streamType, view.hashCode())
        // Data-class equality compares user, stream type and view hash, so only an exact repeat is
        // skipped; a new view or type rebinds and replaces the entry.
        if (videoStreamInfo == streamInfos[userId]) {
            logger.info("same user operation, ignore")
            return
        }
        if (streamType == VideoStreamType.CAMERA_STREAM_LOW && cameraUserIds.remove(userId)) {
            roomEngine.stopPlayRemoteVideo(userId, VideoStreamType.CAMERA_STREAM)
        }
        roomEngine.setRemoteVideoView(userId, streamType, view)
        roomEngine.startPlayRemoteVideo(userId, streamType, CameraPlayCallback(this))
        streamInfos[userId] = videoStreamInfo
        if (streamType == VideoStreamType.CAMERA_STREAM) {
            cameraUserIds.add(userId)
        }
    }

    internal fun stopPlayCameraStream(userId: String, view: TUIVideoView, clearVideoView: Boolean) {
        logger.info("stopPlayCameraStream userId:$userId}")
        if (userId.isEmpty()) return

        val info = streamInfos[userId] ?: return
        // A view other than the one recorded for this user leaves playback running.
        if (info.viewID != view.hashCode()) return

        // Both camera stream types are stopped because the recorded entry may have used either.
        roomEngine.stopPlayRemoteVideo(userId, VideoStreamType.CAMERA_STREAM)
        roomEngine.stopPlayRemoteVideo(userId, VideoStreamType.CAMERA_STREAM_LOW)
        if (clearVideoView) {
            roomEngine.setRemoteVideoView(userId, VideoStreamType.CAMERA_STREAM, null)
            roomEngine.setRemoteVideoView(userId, VideoStreamType.CAMERA_STREAM_LOW, null)
        }
        cameraUserIds.remove(userId)
        streamInfos.remove(userId)
    }

    /**
     * Plays the user's camera again on the view, so the stream type follows the view's new size.
     */
    internal fun rebindStream(userId: String, view: TUIVideoView) {
        stopPlayCameraStream(userId, view, false)
        startPlayCameraStream(userId, view)
    }

    internal fun startPlayScreenShareStream(userId: String, view: TUIVideoView) {
        logger.info("startPlayScreenShareStream,userId:$userId ,view:${view.hashCode()}")
        if (userId.isEmpty()) return
        val streamType = VideoStreamType.SCREEN_STREAM
        val videoStreamInfo = StreamEntry(userId, streamType, view.hashCode())
        if (videoStreamInfo == screenShareInfo) {
            logger.info("same user operation, ignore")
            return
        }
        roomEngine.setRemoteVideoView(userId, streamType, view)
        roomEngine.startPlayRemoteVideo(userId, streamType, ScreenSharePlayCallback(this))
        screenShareInfo = videoStreamInfo
    }

    internal fun stopPlayScreenShareStream(userId: String, view: TUIVideoView, clearVideoView: Boolean) {
        logger.info("stopPlayScreenShareStream userId:$userId}")
        if (userId.isEmpty()) return

        val info = screenShareInfo ?: return
        // Only the view that started the screen share can stop it; the single slot is then
        // emptied.
        if (info.viewID != view.hashCode()) return

        roomEngine.stopPlayRemoteVideo(userId, VideoStreamType.SCREEN_STREAM)
        if (clearVideoView) {
            roomEngine.setRemoteVideoView(userId, VideoStreamType.SCREEN_STREAM, null)
        }
        screenShareInfo = null
    }

}
