/*
 * Converts a battle participant into the seat user record used by the live API.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.Role
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

/**
 * A null receiver yields a default SeatUserInfo instead of failing; otherwise the id, name, avatar
 * and room are copied, the role is fixed to general user, and microphone and camera start off but
 * may be opened.
 */
fun TUILiveBattleManager.BattleUser?.toSeatUserInfo(): SeatUserInfo {
    val user = this
    if (user == null) {
        return SeatUserInfo()
    }
    return SeatUserInfo(
        userID = user.userId,
        userName = user.userName,
        avatarURL = user.avatarUrl,
        role = Role.GENERAL_USER,
        liveID = user.roomId,
        microphoneStatus = DeviceStatus.OFF,
        allowOpenMicrophone = true,
        cameraStatus = DeviceStatus.OFF,
        allowOpenCamera = true
    )
}
