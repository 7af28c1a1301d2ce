/*
 * Tracks likes for one live room and sends likes through the room engine's gift extension.
 * beforeEnterRoom attaches a LikeMessageObserver to the gift manager, and leaveRoom detaches it.
 * While the observer is attached, incoming like messages update likeCountFlow and notify listeners
 * held in listenerRegistry. sendLike sends likes and reports the outcome through SendLikeCallback,
 * which logs with this store's logger.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LikeState
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.ClosedListenerFilter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogHelper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The liveId given here is the only room ID used for sending likes; the liveID passed to the room
 * hooks is only logged.
 */
internal class LikeStoreImpl(private val liveId: String) : LikeStore(), LiveInfoListener {

    private val engine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Written by LikeMessageObserver with each message's total; starts at 0 until the first
     * message arrives.
     */
    val likeCountFlow = MutableStateFlow(0L)

    /**
     * Each call builds a new LikeState, but every one wraps this same flow.
     */
    override fun getLikeState() = LikeState(likeCountFlow)

    val logger = LoggerFactory.createLogger(
        "LikeStoreImpl",
        "file",
        "AtomicXCore-Live",
        "LikeStoreImpl"
    )

    val listenerRegistry = ListenerRegistry<LikeListener>()
    /**
     * Created once per store, so the instance added in beforeEnterRoom is the same one removed in
     * leaveRoom.
     */
    val observer = LikeMessageObserver(this)
    val giftManager = engine.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager

    override fun beforeEnterRoom(liveID: String) {
        GiftLogHelper.log("API: beforeEnterRoom called with liveID=", liveID, logger, "message", 0)
        // Until this runs, no like messages reach the store and likeCountFlow stays unchanged.
        giftManager.addObserver(observer)
    }

    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.write(0, "API: afterEnterRoom called with liveID=${liveInfo.liveID}")
    }

    override fun leaveRoom(liveID: String) {
        GiftLogHelper.log("API: leaveRoom called with liveID=", liveID, logger, "message", 0)
        // Registered listeners that ClosedListenerFilter matches are pruned before the observer is
        // detached; the rest stay registered.
        listenerRegistry.observers.removeAll(ClosedListenerFilter)
        giftManager.removeObserver(observer)
    }

    override fun sendLike(count: Int, completionHandler: CompletionHandler?) {
        logger.write(0, "API: sendLike called with count=$count")
        // The count is passed through unchanged, and completionHandler may be null, in which case
        // the result is only logged.
        giftManager.sendLike(liveId, count, SendLikeCallback(this, completionHandler))
    }

    override fun addLikeListener(listener: LikeListener?) {
        logger.write(0, "API: addLikeListener called with listener=$listener")
        listenerRegistry.add(listener)
    }

    override fun removeLikeListener(listener: LikeListener?) {
        logger.write(0, "API: removeLikeListener called with listener=$listener")
        listenerRegistry.remove(listener)
    }
}
