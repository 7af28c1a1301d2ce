/*
 * Immutable pairing of a user id with that user's device requests, at most one per device type.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal data class UserDeviceRequests(
    val userId: String,
    val deviceRequests: Map<DeviceType, TUIRoomDefine.Request>,
)
