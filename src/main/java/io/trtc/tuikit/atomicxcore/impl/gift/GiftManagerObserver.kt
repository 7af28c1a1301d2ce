package io.trtc.tuikit.atomicxcore.impl.gift

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.impl.live.toLiveUserInfo

/**
 * Forwards each gift the gift manager reports in the store's room to the store's listeners,
 * converted to the API types.
 */
internal class GiftManagerObserver(private val store: GiftStoreImpl) : TUILiveGiftManager.Observer() {
    override fun onReceiveGiftMessage(
        roomId: String,
        giftInfo: TUILiveGiftManager.GiftInfo,
        count: Int,
        sender: TUIRoomDefine.UserInfo
    ) {
        store.logger.logAtLevel(0, "Listener: onReceiveGiftMessage giftID=${giftInfo.giftId}, count=$count")
        val gift = Gift(
            giftInfo.giftId,
            giftInfo.name,
            giftInfo.desc,
            giftInfo.iconUrl,
            giftInfo.resourceUrl,
            giftInfo.level,
            giftInfo.coins,
            giftInfo.extensionInfo
        )
        store.listeners.notify(GiftReceivedNotifier(roomId, gift, count.toLong(), sender.toLiveUserInfo()))
    }
}
