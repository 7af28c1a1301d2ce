/*
 * Holds one room user who has joined and, when invoked with each registered LiveAudienceListener,
 * reports that user converted to LiveUserInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener

internal class AudienceJoinedNotifier(
    private val userInfo: TUIRoomDefine.UserInfo,
) : (LiveAudienceListener) -> Unit {

    override fun invoke(listener: LiveAudienceListener) {
        listener.onAudienceJoined(userInfo.toLiveUserInfo())
    }
}
