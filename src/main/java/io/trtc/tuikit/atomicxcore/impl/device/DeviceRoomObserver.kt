/*
 * Listens to room-engine events and writes the local user's part of them into the DeviceStoreImpl
 * it was built with. Each handler filters for the self user via TUIRoomEngine.getSelfInfo(),
 * converts engine types to API types and assigns the store's observable values. Observers of the
 * store then see camera errors, network quality, screen-share state and microphone volume.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality

class DeviceRoomObserver(private val deviceStore: DeviceStoreImpl) : TUIRoomObserver() {

    /**
     * Other engine errors are ignored here and leave cameraError unchanged.
     */
    override fun onError(errorCode: TUICommonDefine.Error, message: String) {
        /**
         * When opening the camera fails, notify the upper layer of the error code.
         */
        if (errorCode == TUICommonDefine.Error.CAMERA_OCCUPIED) {
            val deviceError = DeviceMapper.toDeviceError(errorCode)
            deviceStore.cameraError.value = deviceError
        }
    }

    override fun onUserNetworkQualityChanged(trtcQualityList: Map<String, TUICommonDefine.NetworkInfo>?) {
        // Returns without touching the store when the map is null or lacks the self user's ID, so
        // remote users' quality never reaches networkInfo.
        val networkInfo = trtcQualityList?.get(TUIRoomEngine.getSelfInfo().userId) ?: return
        val userId = networkInfo.userId.orEmpty()
        // This `when` is exhaustive with no else, so a new engine quality value must be mapped for
        // this to compile.
        val quality = when (networkInfo.quality) {
            TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
            TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
            TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
            TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
            TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
            TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
            TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
        }
        deviceStore.networkInfo.value = NetworkInfo(
            userId,
            quality,
            networkInfo.upLoss,
            networkInfo.downLoss,
            networkInfo.delay
        )
    }

    override fun onUserVideoStateChanged(
        userId: String,
        streamType: TUIRoomDefine.VideoStreamType,
        hasVideo: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        val selfUserId = TUIRoomEngine.getSelfInfo().userId
        // Camera-stream changes are ignored; only the self user's screen stream drives
        // screenShareStatus.
        if (userId == selfUserId && streamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM) {
            deviceStore.screenShareStatus.value = if (hasVideo) DeviceStatus.ON else DeviceStatus.OFF
        }
    }

    override fun onUserVoiceVolumeChanged(userVolumes: MutableMap<String, Int>) {
        val selfUserId = TUIRoomEngine.getSelfInfo().userId
        // A volume map without the self user leaves audioLevel at its previous value.
        userVolumes[selfUserId]?.let { volume ->
            deviceStore.audioLevel.value = volume
        }
    }
}
