/*
 * Predicate that matches a LiveUserInfo to a room user by ID alone; name and avatar are ignored.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal class UserIdMatcher(
    private val userInfo: TUIRoomDefine.UserInfo,
) : (LiveUserInfo) -> Boolean {
    override fun invoke(info: LiveUserInfo): Boolean = info.userID == userInfo.userId
}
