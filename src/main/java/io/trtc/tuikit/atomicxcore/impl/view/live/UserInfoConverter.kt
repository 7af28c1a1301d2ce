package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

/** A live's user as the engine's UserInfo, for the earlier LiveCoreView API. */
internal object UserInfoConverter {
    fun convert(user: LiveUserInfo): TUIRoomDefine.UserInfo = TUIRoomDefine.UserInfo().apply {
        userId = user.userID
        userName = user.userName
        avatarUrl = user.avatarURL
    }

    fun toUserInfo(user: LiveUserInfo) = convert(user)
}
