package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import io.trtc.tuikit.atomicxcore.api.room.GetRoomInfoCompletionHandler

/**
 * Hands the fetched conference to the handler as a RoomInfo, or the engine's error.
 */
internal class RoomInfoCallback(
    private val completion: GetRoomInfoCompletionHandler?
) : TUIConferenceListManager.GetConferenceInfoCallback {
    override fun onSuccess(conferenceInfo: TUIConferenceListManager.ConferenceInfo) {
        completion?.onSuccess(conferenceInfo.toRoomInfo())
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        completion?.onFailure(error.value, message)
    }
}
