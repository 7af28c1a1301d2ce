/*
 * Bridges the shared LiveListStore to hybrid listeners by turning its state fields and callbacks
 * into keyed events. startObserving starts one main-thread collector each for liveList,
 * liveListCursor and currentLive, and registers one LiveListListener for kick-out and live-ended
 * callbacks. Each event's key is a copy of baseKey with name set to the field or callback, and
 * liveList and currentLive are sent as JSON from sharedGson. dispatchCurrentState resends one
 * field's present value on request, and stopObserving unregisters the listener that startObserving
 * stored.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LiveListDispatcher(
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {
    override fun startObserving() {
        // Each field gets its own launch because collect keeps suspending while the flow stays
        // active, so collectors placed one after another in a single coroutine would never reach
        // the later fields.
        observerScope.launch(Dispatchers.Main) {
            LiveListStore.shared().liveState.liveList.collect { value ->
                dispatchEvent(
                    baseKey.copy(name = "liveList"),
                    mapOf("liveList" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LiveListStore.shared().liveState.liveListCursor.collect { value ->
                dispatchEvent(
                    baseKey.copy(name = "liveListCursor"),
                    mapOf("liveListCursor" to value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LiveListStore.shared().liveState.currentLive.collect { value ->
                dispatchEvent(
                    baseKey.copy(name = "currentLive"),
                    mapOf("currentLive" to sharedGson.toJson(value)))
            }
        }
        val listener = object : LiveListListener() {
            // Callback events copy baseKey with "listener" in place of "state" as the first field,
            // which keys them apart from state updates; reason is sent as its value rather than
            // the enum.
            override fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String) {
                dispatchEvent(baseKey.copy("listener", name = "onKickedOutOfLive"),
                    mapOf("liveID" to liveID, "reason" to reason.value, "message" to message))
            }
            override fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {
                dispatchEvent(baseKey.copy("listener", name = "onLiveEnded"),
                    mapOf("liveID" to liveID, "reason" to reason.value, "message" to message))
            }
        }
        // Stored so stopObserving can remove this same instance from the store.
        eventListener = listener
        LiveListStore.shared().addLiveListListener(listener)
    }

    override fun stopObserving() {
        keys.clear()
        // eventListener is null before startObserving runs and after a previous stop, so in those
        // cases the store is left untouched.
        eventListener?.let {
            LiveListStore.shared().removeLiveListListener(it)
            eventListener = null
        }
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveListStore.shared().liveState

        // A name outside these three matches no branch, so nothing is dispatched.
        when (key.name) {
            "liveList" -> {
                dispatchEvent(key, mapOf("liveList" to sharedGson.toJson(state.liveList.value)))
            }

            "liveListCursor" -> {
                dispatchEvent(key, mapOf("liveListCursor" to state.liveListCursor.value))
            }

            "currentLive" -> {
                dispatchEvent(key, mapOf("currentLive" to sharedGson.toJson(state.currentLive.value)))
            }

        }
    }

    private val baseKey = HybridListenerKey("state", "LiveListStore", "", null, null)
    private var eventListener: LiveListListener? = null

}
