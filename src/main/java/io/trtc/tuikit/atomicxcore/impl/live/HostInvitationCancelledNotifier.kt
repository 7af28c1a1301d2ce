/*
 * Wraps a cancelled host invitation as a function over GuestListener: it logs the request's userId
 * and passes the request, converted to LiveUserInfo, to onHostInvitationCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.GuestListener

internal class HostInvitationCancelledNotifier(
    private val store: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        store.logger.log(0, "Listener: onHostInvitationCancelled with userID=${request.userId}")
        listener.onHostInvitationCancelled(request.toLiveUserInfo())
    }
}
