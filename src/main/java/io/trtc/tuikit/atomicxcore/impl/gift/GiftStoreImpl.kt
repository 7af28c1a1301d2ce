/*
 * Implements the gift store for one live room. Fetch and send requests go through the shared
 * engine's gift extension, and response handlers update liveFlow and complete the callers;
 * giftState exposes that same flow. Room lifecycle calls attach the gift observer before entering
 * and detach it on leaving, and leaving also drops registered listeners matched by
 * ClosedListenerFilter. setLanguage forwards the language to the engine as a JSON experimental API
 * call.
 */
package io.trtc.tuikit.atomicxcore.impl.gift

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.gift.GiftState
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.ClosedListenerFilter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoListener
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

internal class GiftStoreImpl(private val liveID: String) : GiftStore(), LiveInfoListener {

    /**
     * Written only by GiftListResponseHandler; it starts empty so giftState has a value before the
     * first refresh completes.
     */
    val liveFlow = MutableStateFlow<List<GiftCategory>>(emptyList())
    val logger = LoggerFactory.createLogger(
        "GiftStoreImpl",
        "file",
        "AtomicXCore-Live",
        "GiftStoreImpl"
    )
    internal val listeners = ListenerRegistry<GiftListener>()
    private val observer = GiftManagerObserver(this)

    /**
     * The cast assumes the engine returns a TUILiveGiftManager for this extension type; any other
     * type would throw ClassCastException while the store is being constructed.
     */
    private val giftManager = TUIRoomEngine.sharedInstance().getExtension(
        TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER
    ) as TUILiveGiftManager

    override val giftState = GiftState(liveFlow)

    override fun refreshUsableGifts(completion: CompletionHandler?) {
        logger.logAtLevel(0, "API: refreshUsableGifts called with liveID=$liveID")
        // Returns at once; the list arrives later through GiftListResponseHandler, which replaces
        // liveFlow and then calls completion.
        giftManager.getGiftList(liveID, GiftListResponseHandler(this, completion))
    }

    override fun sendGift(giftID: String, count: Int, completion: CompletionHandler?) {
        logger.logAtLevel(0, "API: sendGift called with giftID=$giftID, count=$count")
        giftManager.sendGift(liveID, giftID, count, SendGiftResponseHandler(this, completion))
    }

    override fun addGiftListener(listener: GiftListener?) {
        listeners.addObserver(listener)
    }

    override fun removeGiftListener(listener: GiftListener?) {
        listeners.removeObserver(listener)
    }

    override fun beforeEnterRoom(liveID: String) {
        GiftLogHelper.log("API: beforeEnterRoom called with liveID=", liveID, logger, "message", 0)
        // Paired with removeObserver in leaveRoom, so the observer receives engine callbacks only
        // between entering and leaving.
        giftManager.addObserver(observer)
    }

    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.logAtLevel(0, "API: afterEnterRoom called with liveInfo=$liveInfo")
    }

    override fun leaveRoom(liveID: String) {
        GiftLogHelper.log("API: leaveRoom called with liveID=", liveID, logger, "message", 0)
        // Removes listeners matched by ClosedListenerFilter before detaching the observer; all
        // other listeners stay registered.
        listeners.observers.removeAll(ClosedListenerFilter)
        giftManager.removeObserver(observer)
    }

    override fun setLanguage(language: String) {
        GiftLogHelper.log("setCurrentLanguage:", language, logger, "message", 0)
        try {
            // Builds {"api":"setCurrentLanguage","params":{"language":...}} and sends it with a
            // null callback, so the engine's reply is never observed; a JSONException is only
            // logged.
            val params = JSONObject().apply {
                put("language", language)
            }
            val json = JSONObject().apply {
                put("api", "setCurrentLanguage")
                put("params", params)
            }
            TUIRoomEngine.sharedInstance().callExperimentalAPI(json.toString(), null)
        } catch (e: JSONException) {
            logger.logAtLevel(2, "setCurrentLanguage failed:${e.localizedMessage}")
        }
    }
}
