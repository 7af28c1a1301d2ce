/*
 * Bridges one live room's audience store to a hybrid layer by turning its state and callbacks into
 * events passed through the inherited dispatchEvent. The dispatcher is bound to a single liveID
 * and looks the store up with LiveAudienceStore.create(liveID) on each use. startObserving
 * collects the audience list and count flows and registers a LiveAudienceListener. stopObserving
 * unregisters that listener and clears the inherited keys. dispatchCurrentState sends a one-off
 * snapshot of a single state value.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveAudienceDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Every dispatched key is a copy of this template that changes the name, and for listener
     * callbacks also changes the type from "state" to "listener".
     */
    private val baseKey = HybridListenerKey("state", "LiveAudienceStore", "", liveID, null)

    private var eventListener: LiveAudienceListener? = null

    /**
     * Key names other than "audienceList" and "audienceCount" dispatch nothing. The list is sent
     * as a Gson JSON string, while the count is sent as its raw value.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val s = LiveAudienceStore.create(liveID).liveAudienceState
        when (key.name) {
            "audienceList" -> dispatchEvent(key, mapOf("audienceList" to sharedGson.toJson(s.audienceList.value)))
            "audienceCount" -> dispatchEvent(key, mapOf("audienceCount" to s.audienceCount.value))
        }
    }

    override fun startObserving() {
        // State: audienceList
        observerScope.launch(Dispatchers.Main) {
            LiveAudienceStore.create(liveID).liveAudienceState.audienceList.collect { audienceList ->
                dispatchEvent(
                    baseKey.copy(name = "audienceList"),
                    mapOf("audienceList" to sharedGson.toJson(audienceList))
                )
            }
        }
        // State: audienceCount
        observerScope.launch(Dispatchers.Main) {
            LiveAudienceStore.create(liveID).liveAudienceState.audienceCount.collect { audienceCount ->
                dispatchEvent(
                    baseKey.copy(name = "audienceCount"),
                    mapOf("audienceCount" to audienceCount)
                )
            }
        }
        // Listener: LiveAudienceListener
        val listener = object : LiveAudienceListener() {
            override fun onAudienceJoined(audience: LiveUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onAudienceJoined"),
                    mapOf("audience" to sharedGson.toJson(audience))
                )
            }
            override fun onAudienceLeft(audience: LiveUserInfo) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onAudienceLeft"),
                    mapOf("audience" to sharedGson.toJson(audience))
                )
            }
            override fun onAudienceMessageDisabled(audience: LiveUserInfo, isDisable: Boolean) {
                dispatchEvent(
                    baseKey.copy(type = "listener", name = "onAudienceMessageDisabled"),
                    mapOf("audience" to sharedGson.toJson(audience), "isDisable" to isDisable)
                )
            }
        }
        // The instance is kept so that stopObserving can remove this same listener.
        eventListener = listener
        LiveAudienceStore.create(liveID).addLiveAudienceListener(listener)
    }

    override fun stopObserving() {
        // Because of the null check, calling stop before start, or calling it twice, only clears
        // keys.
        eventListener?.let {
            LiveAudienceStore.create(liveID).removeLiveAudienceListener(it)
            eventListener = null
        }
        keys.clear()
    }
}
