/*
 * A function object that tells one LiveAudienceListener an audience member left, converting the
 * stored engine user record on every call.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener

class AudienceLeftNotifier(val userInfo: TUIRoomDefine.UserInfo) : (LiveAudienceListener) -> Unit {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onAudienceLeft(userInfo.toLiveUserInfo())
    }
}
