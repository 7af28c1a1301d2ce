/*
 * Holds a guest application and the user who handled it as a function over HostListener. Each
 * invocation logs both user IDs, converts both users to LiveUserInfo and reports the applicant and
 * the operator through onGuestApplicationProcessedByOtherHost.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.HostListener

internal class GuestApplicationProcessedByOtherHostNotifier(
    private val store: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request,
    private val operatorInfo: TUIRoomDefine.UserInfo
) : (HostListener) -> Unit {

    override fun invoke(listener: HostListener) {
        store.logger.log(0, "Listener: onGuestApplicationProcessedByOtherHost with userID=${request.userId}, operateUserID=${operatorInfo.userId}")
        listener.onGuestApplicationProcessedByOtherHost(
            request.toLiveUserInfo(),
            operatorInfo.toLiveUserInfo()
        )
    }
}
