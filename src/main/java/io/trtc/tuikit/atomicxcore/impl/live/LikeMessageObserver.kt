/*
 * Receives like messages from the gift manager, stores the reported total in the owning
 * LikeStoreImpl and forwards the event to every registered LikeListener.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class LikeMessageObserver(
    private val owner: LikeStoreImpl,
) : TUILiveGiftManager.Observer() {

    override fun onReceiveLikesMessage(roomID: String, totalLikes: Long, sender: TUIRoomDefine.UserInfo) {
        // The total from the message replaces the stored count instead of being added to it, so
        // the flow always holds the latest reported total.
        owner.likeCountFlow.value = totalLikes

        val userInfo = sender.toLiveUserInfo()
        LogHelper.log(
            owner.logger,
            "Listener: onReceiveLikesMessage called",
            "message",
            0,
            "Listener: onReceiveLikesMessage called"
        )
        // Notification runs after the flow update, so a listener reading the store sees the new
        // total.
        owner.listenerRegistry.notify(
            LikesMessageNotifier(roomID, totalLikes, userInfo)
        )
    }
}
