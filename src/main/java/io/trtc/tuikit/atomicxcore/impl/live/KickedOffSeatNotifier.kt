/*
 * Holds a seat index and the operating user, so that invoking it with a GuestListener logs both
 * and delivers onKickedOffSeat with that index and the user converted to LiveUserInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.GuestListener

internal class KickedOffSeatNotifier(
    private val store: CoGuestStoreImpl,
    private val seatIndex: Int,
    private val userInfo: TUIRoomDefine.UserInfo
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        store.logger.log(0, "Listener: onKickedOffSeat with seatIndex=$seatIndex, operateUserID=${userInfo.userId}")
        listener.onKickedOffSeat(seatIndex, userInfo.toLiveUserInfo())
    }
}
