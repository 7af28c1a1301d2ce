/*
 * Receives engine playback progress for remote camera streams started by StreamRegistry and only
 * logs it through the registry's logger. Loading and playing are logged as info, and failures are
 * logged as errors with their code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal class CameraPlayCallback(private val manager: StreamRegistry) : TUIRoomDefine.PlayCallback {

    override fun onPlaying(userId: String) {
        manager.logger.info("startPlayCameraStream onPlaying:userId:$userId")
    }

    override fun onLoading(userId: String) {
        manager.logger.info("startPlayCameraStream onLoading:userId:$userId")
    }

    override fun onPlayError(userId: String, error: TUICommonDefine.Error, message: String) {
        manager.logger.error("startPlayCameraStream onPlayError:userId$userId, error$error, message$message")
    }
}
