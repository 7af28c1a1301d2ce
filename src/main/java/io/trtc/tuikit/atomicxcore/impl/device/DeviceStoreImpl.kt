/*
 * Keeps the local device state (microphone, camera, volumes, audio route, mirroring, video
 * quality, screen sharing, network) in state flows and sends each device command to either a call
 * engine or the shared room engine. The focus field picks the path: under CALL, opening and
 * closing the camera and microphone go through the call engine, and any other value uses the room
 * engine. Volume, route, mirror, quality, screen share and camera switching always use the room
 * engine. Most methods call the engine and then write the matching flow. Room-engine open calls
 * leave the flows to their callback objects. One lazily created instance is exposed through the
 * companion object.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import android.content.Context

import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.extension.TUIRoomDeviceManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.liteav.base.ContextUtils
import com.tencent.trtc.TRTCCloudDef

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceError
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceState
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality
import io.trtc.tuikit.atomicxcore.api.view.CameraView
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.Logger

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONObject

class DeviceStoreImpl : DeviceStore() {

    /**
     * These flows are internal so that other classes in this package, such as the observer and the
     * callbacks, can write them. DeviceState is built from these same flow objects.
     */
    internal val microphoneStatus = MutableStateFlow(DeviceStatus.OFF)
    internal val microphoneError = MutableStateFlow(DeviceError.NO_ERROR)
    /**
     * Capture and output volume start at 100, which is also the value reset() restores.
     */
    internal val captureVolume = MutableStateFlow(100)
    internal val audioLevel = MutableStateFlow(0)
    internal val outputVolume = MutableStateFlow(100)
    internal val cameraStatus = MutableStateFlow(DeviceStatus.OFF)
    internal val cameraError = MutableStateFlow(DeviceError.NO_ERROR)
    internal val isFrontCamera = MutableStateFlow(true)
    internal val mirrorType = MutableStateFlow(MirrorType.AUTO)
    internal val videoQuality = MutableStateFlow(VideoQuality.QUALITY_1080P)
    internal val audioRoute = MutableStateFlow(AudioRoute.SPEAKERPHONE)
    internal val screenShareStatus = MutableStateFlow(DeviceStatus.OFF)
    internal val networkInfo = MutableStateFlow(NetworkInfo())

    internal val logger: Logger = LoggerFactory.createLogger("DeviceStoreImpl",
                                                    "file",
                                                    "AtomicXCore-Live",
                                                    "DeviceStoreImpl")

    internal val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Only setFocus changes this. Every value other than CALL routes camera and microphone
     * commands to the room engine.
     */
    internal var focus = DeviceFocusOwner.NONE
        private set
    private val _deviceState = DeviceState(
        microphoneStatus,
        microphoneError,
        captureVolume,
        audioLevel,
        outputVolume,
        cameraStatus,
        cameraError,
        isFrontCamera,
        mirrorType,
        videoQuality,
        audioRoute,
        screenShareStatus,
        networkInfo
    )
    override val deviceState: DeviceState = _deviceState
    /**
     * Stays null when no application context is found. In that case every callEngine?. call made
     * under CALL focus is skipped without any error or log.
     */
    internal var callEngine: TUICallEngine? = null

    /**
     * Registers a DeviceRoomObserver on the shared room engine first. It then looks for an
     * application context, tries native context initialization once as a fallback, and only
     * creates the call engine if a context exists.
     */
    init {
        val observer = DeviceRoomObserver(this)
        roomEngine.addObserver(observer)
        var ctx: Context? = ContextUtils.getApplicationContext()
        if (ctx == null) {
            ContextUtils.initContextFromNative("liteav")
            ctx = ContextUtils.getApplicationContext()
        }
        if (ctx == null) {
            logger.log(2, "init callEngine fail, invalid context.")
        } else {
            callEngine = TUICallEngine.createInstance(ctx)
        }
    }

    override fun closeLocalCamera() {
        logger.log(0, "API: closeLocalCamera called with focus=$focus")
        when (focus) {
            DeviceFocusOwner.CALL -> {
                callEngine?.closeCamera()
            }
            else -> {
                roomEngine.closeLocalCamera()
            }
        }
        // The flows are written after the engine call on both paths, even when callEngine is null.
        cameraStatus.value = DeviceStatus.OFF
        cameraError.value = DeviceError.NO_ERROR
    }

    override fun closeLocalMicrophone() {
        logger.log(0, "API: closeLocalMicrophone called with focus=$focus")
        when (focus) {
            DeviceFocusOwner.CALL -> {
                callEngine?.closeMicrophone()
            }
            else -> {
                roomEngine.closeLocalMicrophone()
            }
        }
        microphoneStatus.value = DeviceStatus.OFF
        microphoneError.value = DeviceError.NO_ERROR
    }

    override fun openLocalCamera(isFront: Boolean, handler: CompletionHandler?) {
        logger.log(0, "API: openLocalCamera called with isFront=$isFront, focus=$focus")
        when (focus) {
            DeviceFocusOwner.CALL -> {
                // On the CALL path the flows are set before the request is sent, so they read ON
                // even if the request then throws.
                cameraStatus.value = DeviceStatus.ON
                cameraError.value = DeviceError.NO_ERROR
                isFrontCamera.value = isFront
                try {
                    // Builds the request string {"api":"openCamera","params":{"isFront":…}}.
                    // Success is reported as soon as the call returns, and an exception from
                    // building the JSON or from the call reports code -1.
                    val paramsJson = JSONObject().apply {
                        put("isFront", isFront)
                    }
                    val requestJson = JSONObject().apply {
                        put("api", "openCamera")
                        put("params", paramsJson)
                    }
                    callEngine?.callExperimentalAPI(requestJson.toString())
                    handler?.onSuccess()
                } catch (e: Exception) {
                    handler?.onFailure(-1, "callEngine openLocalCamera fail")
                    logger.log(2, "callEngine openLocalCamera fail, e: ${e.message}")
                }
            }
            else -> {
                // The camera flows are not set here. The mapped current quality is sent with the
                // request, and isFront and the handler go to OpenLocalCameraWithStateCallback.
                roomEngine.openLocalCamera(isFront, DeviceMapper.toRoomVideoQuality(videoQuality.value),
                        OpenLocalCameraWithStateCallback(this, isFront, handler))
            }
        }
    }

    override fun openLocalMicrophone(handler: CompletionHandler?) {
        logger.log(0, "API: openLocalMicrophone called with focus=$focus")
        when (focus) {
            DeviceFocusOwner.CALL -> {
                // Neither path sets the microphone flows in this method. The outcome is handed to
                // the callback object along with the handler.
                callEngine?.openMicrophone(OpenMicrophoneEngineCallback(this, handler))
            }
            else -> {
                roomEngine.openLocalMicrophone(TUIRoomDefine.AudioQuality.DEFAULT,
                        OpenLocalMicrophoneCallback(this, handler))
            }
        }
    }

    /**
     * Settings are restored through their setters, so the engine and the flows change together.
     * Devices are then closed using the current focus, so under CALL they close through the call
     * engine. audioLevel and isFrontCamera are only reset in the flows, with no engine call.
     */
    override fun reset() {
        logger.log(0, "API: reset called")
        setCaptureVolume(100)
        setOutputVolume(100)
        setAudioRoute(AudioRoute.SPEAKERPHONE)
        switchMirror(MirrorType.AUTO)
        updateVideoQuality(VideoQuality.QUALITY_1080P)
        closeLocalMicrophone()
        closeLocalCamera()
        stopScreenShare()
        audioLevel.value = 0
        isFrontCamera.value = true
    }

    override fun setAudioRoute(audioRoute: AudioRoute) {
        logger.log(0, "API: setAudioRoute called with audioRoute=$audioRoute")
        val route = when (audioRoute) {
            AudioRoute.EARPIECE -> TUIRoomDeviceManager.AudioRoute.EARPIECE
            AudioRoute.SPEAKERPHONE -> TUIRoomDeviceManager.AudioRoute.SPEAKERPHONE
        }
        roomEngine.mediaDeviceManager.setAudioRoute(route)
        this.audioRoute.value = audioRoute
    }

    override fun setCaptureVolume(volume: Int) {
        logger.log(0, "API: setCaptureVolume called with volume=$volume")
        // The volume is passed through without a range check, and the flow stores the same number.
        roomEngine.trtcCloud.setAudioCaptureVolume(volume)
        captureVolume.value = volume
    }

    override fun setFocus(owner: DeviceFocusOwner) {
        logger.log(0, "API: setFocus called with owner=$owner")
        focus = owner
    }

    override fun setOutputVolume(volume: Int) {
        logger.log(0, "API: setOutputVolume called with volume=$volume")
        roomEngine.trtcCloud.setAudioPlayoutVolume(volume)
        outputVolume.value = volume
    }

    /**
     * The view is bound on the room engine even under CALL focus, and the front camera is always
     * requested. Unlike openLocalCamera, neither path changes cameraStatus or isFrontCamera here.
     */
    override fun startCameraTest(cameraView: CameraView, handler: CompletionHandler?) {
        logger.log(0, "API: startCameraTest called with cameraView=$cameraView, focus=$focus")
        roomEngine.setLocalVideoView(cameraView)
        when (focus) {
            DeviceFocusOwner.CALL -> {
                try {
                    val paramsJson = JSONObject().apply {
                        put("isFront", true)
                    }
                    val requestJson = JSONObject().apply {
                        put("api", "openCamera")
                        put("params", paramsJson)
                    }
                    callEngine?.callExperimentalAPI(requestJson.toString())
                    handler?.onSuccess()
                } catch (e: Exception) {
                    handler?.onFailure(-1, "callEngine startCameraTest fail")
                    logger.log(2, "callEngine startCameraTest fail, e: ${e.message}")
                }
            }
            else -> {
                // Uses OpenLocalCameraCallback rather than the callback openLocalCamera uses, and
                // does not pass isFront.
                roomEngine.openLocalCamera(true, DeviceMapper.toRoomVideoQuality(videoQuality.value),
                        OpenLocalCameraCallback(this, handler))
            }
        }
    }

    override fun startScreenShare() {
        logger.log(0, "API: startScreenShare called")
        roomEngine.startScreenSharing()
        // The status becomes ON right after the request, without waiting for any result.
        screenShareStatus.value = DeviceStatus.ON
    }

    /**
     * Unlike closeLocalCamera, this leaves cameraStatus and cameraError unchanged.
     */
    override fun stopCameraTest() {
        logger.log(0, "API: stopCameraTest called with focus=$focus")
        when (focus) {
            DeviceFocusOwner.CALL -> {
                callEngine?.closeCamera()
            }
            else -> {
                roomEngine.closeLocalCamera()
            }
        }
    }

    override fun stopScreenShare() {
        logger.log(0, "API: stopScreenShare called")
        roomEngine.stopScreenSharing()
        screenShareStatus.value = DeviceStatus.OFF
    }

    override fun switchCamera(isFront: Boolean) {
        logger.log(0, "API: switchCamera called with isFront=$isFront")
        // Always goes through the room engine's device manager, even when focus is CALL.
        roomEngine.mediaDeviceManager.switchCamera(isFront)
        isFrontCamera.value = isFront
    }

    override fun switchMirror(mirrorType: MirrorType) {
        logger.log(0, "API: switchMirror called with mirrorType=$mirrorType")
        val trtcMirrorType = when (mirrorType) {
            MirrorType.AUTO -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO
            MirrorType.ENABLE -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
            MirrorType.DISABLE -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE
        }
        // Only the mirror type is set on the render params; every other field keeps its default.
        val params = TRTCCloudDef.TRTCRenderParams().apply {
            this.mirrorType = trtcMirrorType
        }
        roomEngine.trtcCloud.setLocalRenderParams(params)
        this.mirrorType.value = mirrorType
    }

    override fun updateVideoQuality(quality: VideoQuality) {
        logger.log(0, "API: updateVideoQuality called with quality=$quality")
        roomEngine.updateVideoQuality(DeviceMapper.toRoomVideoQuality(quality))
        videoQuality.value = quality
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses share one instance,
         * and the room observer and call engine are created once.
         */
        private val instanceLazy = lazy { DeviceStoreImpl() }
        val instance: DeviceStoreImpl get() = instanceLazy.value
    }
}
