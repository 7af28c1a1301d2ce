/*
 * Wraps a received request as a callable that converts it to a LiveUserInfo, logs that value
 * through the store's logger, then passes it to a guest listener's onHostInvitationReceived.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.GuestListener

internal class HostInvitationNotifier(
    private val request: TUIRoomDefine.Request,
    private val store: CoGuestStoreImpl,
) : ((GuestListener) -> Unit) {

    override fun invoke(listener: GuestListener) {
        val liveUserInfo = request.toLiveUserInfo()
        store.logger.log(0, "Listener: onHostInvitationReceived with liveUserInfo=$liveUserInfo")
        listener.onHostInvitationReceived(liveUserInfo)
    }
}
