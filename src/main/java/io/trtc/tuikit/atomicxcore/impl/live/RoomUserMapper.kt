/*
 * Maps room engine requests and users to LiveUserInfo by copying ID, name and avatar URL.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal fun TUIRoomDefine.Request.toLiveUserInfo(): LiveUserInfo =
    LiveUserInfo().apply {
        // The labeled receiver is needed because inside apply, the bare names would refer to the
        // LiveUserInfo being built.
        userID = this@toLiveUserInfo.userId
        userName = this@toLiveUserInfo.userName
        avatarURL = this@toLiveUserInfo.avatarUrl
    }

internal fun TUIRoomDefine.UserInfo.toLiveUserInfo(): LiveUserInfo =
    LiveUserInfo(userId, userName, avatarUrl)
