/*
 * Translates room-engine enums into the device API's error and status values, and the API's video
 * quality into the engine's. Every function is a stateless `when` mapping. The callbacks and the
 * room observer in this package pass engine errors through toDeviceError before storing them.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.device.DeviceError
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality

object DeviceMapper {

    /**
     * Camera-empty and microphone-empty both become NO_DEVICE_DETECTED, and all three
     * admin-permission errors become NO_SYSTEM_PERMISSION. Only CAMERA_OCCUPIED yields
     * OCCUPIED_ERROR, and any unlisted code becomes UNKNOWN_ERROR.
     */
    fun toDeviceError(error: TUICommonDefine.Error): DeviceError {
        return when (error) {
            TUICommonDefine.Error.SUCCESS -> DeviceError.NO_ERROR
            TUICommonDefine.Error.CAMERA_OCCUPIED -> DeviceError.OCCUPIED_ERROR
            TUICommonDefine.Error.CAMERA_DEVICE_EMPTY -> DeviceError.NO_DEVICE_DETECTED
            TUICommonDefine.Error.MICROPHONE_DEVICE_EMPTY -> DeviceError.NO_DEVICE_DETECTED
            TUICommonDefine.Error.OPEN_CAMERA_NEED_PERMISSION_FROM_ADMIN,
            TUICommonDefine.Error.OPEN_MICROPHONE_NEED_PERMISSION_FROM_ADMIN,
            TUICommonDefine.Error.OPEN_SCREEN_SHARE_NEED_PERMISSION_FROM_ADMIN -> DeviceError.NO_SYSTEM_PERMISSION
            else -> DeviceError.UNKNOWN_ERROR
        }
    }

    /**
     * There is no else branch, so adding a value to VideoQuality stops compilation until it is
     * mapped here.
     */
    fun toRoomVideoQuality(videoQuality: VideoQuality): TUIRoomDefine.VideoQuality {
        return when (videoQuality) {
            VideoQuality.QUALITY_360P -> TUIRoomDefine.VideoQuality.Q_360P
            VideoQuality.QUALITY_540P -> TUIRoomDefine.VideoQuality.Q_540P
            VideoQuality.QUALITY_720P -> TUIRoomDefine.VideoQuality.Q_720P
            VideoQuality.QUALITY_1080P -> TUIRoomDefine.VideoQuality.Q_1080P
        }
    }

    /**
     * Only OPENED reads as ON; every other engine status, including unknown ones, reads as OFF.
     */
    fun toDeviceStatus(status: TUIRoomDefine.DeviceStatus): DeviceStatus {
        return when (status) {
            TUIRoomDefine.DeviceStatus.OPENED -> DeviceStatus.ON
            else -> DeviceStatus.OFF
        }
    }
}
