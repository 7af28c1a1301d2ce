package io.trtc.tuikit.atomicxcore.api.device

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.CameraView
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveStoreFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Device manager.
 *
 * Manages device-related operations including microphone, camera,
 * screen sharing, and audio routing.
 */
abstract class DeviceStore {

    companion object {
        @JvmStatic
        fun shared(): DeviceStore {
            val factory = LiveStoreFactory.instance
            // Singleton stores are not bound to a live room
            if (DeviceStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as DeviceStore
            }
            if (DeviceStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as DeviceStore
            }
            // Both sides of this comparison name DeviceStore, so the condition always holds. Every
            // call therefore returns the same DeviceStoreImpl.instance object.
            if (DeviceStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance
            }
            if (DeviceStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as DeviceStore
            }
            factory.logger.log(1, "getStore ${DeviceStore::class.java} liveID is empty")
            // Room-bound stores are kept in two levels of maps: first keyed by room ID, then by
            // store class name.
            val stores = factory.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
            val storeName = DeviceStore::class.java.name
            // getOrPut builds a store only when no entry exists yet for this class name, so later
            // calls for the same room get the same instance.
            return stores.getOrPut(storeName) {
                // Class names without a branch here throw instead of returning null. A new
                // room-bound store type needs its own entry.
                when (DeviceStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl("")
                    BattleStore::class.java.name -> BattleStoreImpl("")
                    CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                    CoHostStore::class.java.name -> CoHostStoreImpl("")
                    GiftStore::class.java.name -> GiftStoreImpl("")
                    LikeStore::class.java.name -> LikeStoreImpl("")
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                    else -> throw Exception("type is not supported")
                }
            } as DeviceStore
        }
    }

    /**
     * Get device state.
     *
     * Contains all device state StateFlow properties.
     */
    abstract val deviceState: DeviceState

    /**
     * Open local microphone.
     *
     * @param completion Completion callback
     */
    abstract fun openLocalMicrophone(completion: CompletionHandler?)

    /**
     * Close local microphone.
     */
    abstract fun closeLocalMicrophone()

    /**
     * Set local audio capture volume.
     *
     * @param volume Capture volume
     */
    abstract fun setCaptureVolume(volume: Int)

    /**
     * Set audio route.
     *
     * @param audioRoute Audio route
     */
    abstract fun setAudioRoute(audioRoute: AudioRoute)

    /**
     * Set local audio output volume.
     *
     * @param volume Volume
     */
    abstract fun setOutputVolume(volume: Int)

    /**
     * Open local camera.
     *
     * @param isFront Whether to use front camera
     * @param completion Completion callback
     */
    abstract fun openLocalCamera(isFront: Boolean, completion: CompletionHandler?)

    /**
     * Close local camera.
     */
    abstract fun closeLocalCamera()

    /**
     * Switch front/rear camera.
     *
     * @param isFront true for front camera, false for rear camera
     */
    abstract fun switchCamera(isFront: Boolean)

    /**
     * Update local video view mirror type.
     *
     * @param mirrorType Video view mirror type
     */
    abstract fun switchMirror(mirrorType: MirrorType)

    /**
     * Update local video quality.
     *
     * @param quality Local video quality
     */
    abstract fun updateVideoQuality(quality: VideoQuality)

    /**
     * Start screen share.
     */
    abstract fun startScreenShare()

    /**
     * Stop screen share.
     */
    abstract fun stopScreenShare()

    /**
     * Start camera test.
     *
     * @param cameraView Camera preview view.
     * @param completion Completion callback.
     */
    abstract fun startCameraTest(cameraView: CameraView, completion: CompletionHandler?)

    /**
     * Stop camera test.
     */
    abstract fun stopCameraTest()

    // ===== Non-API =====
    internal abstract fun setFocus(owner: DeviceFocusOwner)
    /**
     * reset() is public even though it sits under the Non-API marker, so callers outside the
     * module can invoke it.
     */
    abstract fun reset()
}
