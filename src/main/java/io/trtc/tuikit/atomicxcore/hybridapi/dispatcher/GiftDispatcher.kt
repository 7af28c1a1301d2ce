/*
 * Bridges the gift store of one live room to hybrid event consumers. The usable gift list, sent on
 * request or on every update, and each received gift are encoded with sharedGson and handed to
 * dispatchEvent under keys copied from baseKey. startObserving stores its listener in
 * eventListener, so stopObserving can only unregister it after startObserving has run.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    private var eventListener: GiftListener? = null
    val baseKey = HybridListenerKey("state", "GiftStore", "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = GiftStore.create(liveID).giftState
        // Only the "usableGifts" name produces an event; any other key name is ignored and nothing
        // is sent.
        if (key.name == "usableGifts") {
            val value = sharedGson.toJson(state.usableGifts.value)
            dispatchEvent(key, mapOf("usableGifts" to value))
        }
    }

    override fun startObserving() {
        // Usable gift updates are collected on the main dispatcher
        observerScope.launch(Dispatchers.Main) {
            GiftStore.create(liveID).giftState.usableGifts.collect { value ->
                val key = baseKey.copy(name = "usableGifts")
                val v = sharedGson.toJson(value)
                dispatchEvent(key, mapOf("usableGifts" to v))
            }
        }

        val gl = object : GiftListener() {
            override fun onReceiveGift(liveID: String, gift: Gift, count: Int, sender: LiveUserInfo) {
                // The type is switched to "listener" so receivers can tell this one-off event
                // apart from state updates.
                val key = baseKey.copy(type = "listener", name = "onReceiveGift")
                // gift and sender are sent as JSON strings, while liveID and count stay raw
                // values.
                val data = mapOf(
                    "liveID" to liveID,
                    "gift" to sharedGson.toJson(gift),
                    "count" to count,
                    "sender" to sharedGson.toJson(sender),
                )
                dispatchEvent(key, data)
            }
        }
        // The same instance is kept because removeGiftListener in stopObserving needs it.
        eventListener = gl
        GiftStore.create(liveID).addGiftListener(gl)
    }

    override fun stopObserving() {
        // If observing never started, no listener is removed, and resetting to null makes a
        // repeated call skip removal.
        eventListener?.let {
            GiftStore.create(liveID).removeGiftListener(it)
            eventListener = null
        }
        keys.clear()
    }
}
