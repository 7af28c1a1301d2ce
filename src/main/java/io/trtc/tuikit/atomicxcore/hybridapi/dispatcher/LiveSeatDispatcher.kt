/*
 * Turns one live room's seat state and admin device-control callbacks into JSON events sent
 * through the emitter. All events are built from a base key that holds the live ID. Three
 * collectors on the Main dispatcher resend seatList, canvas or speakingUsers each time their flow
 * emits. dispatchCurrentState sends a single snapshot for a requested key name. startObserving
 * also registers a seat listener whose callbacks reuse the base key with type "listener".
 * stopObserving removes that listener and clears keys.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveSeatDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Name starts empty; each event copies this key with its own name, and listener events also
     * override type.
     */
    private val baseKey = HybridListenerKey("state", "LiveSeatStore", "", liveID, null)
    /**
     * Holds the registered instance so that removal in stopObserving passes the same object; it is
     * null before start and after stop.
     */
    private var eventListener: LiveSeatListener? = null

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveSeatStore.create(liveID).liveSeatState
        // Any name other than these three sends nothing.
        when (key.name) {
            "seatList" -> dispatchEvent(key, mapOf("seatList" to sharedGson.toJson(state.seatList.value)))
            "speakingUsers" -> dispatchEvent(key, mapOf("speakingUsers" to sharedGson.toJson(state.speakingUsers.value)))
            "canvas" -> dispatchEvent(key, mapOf("canvas" to sharedGson.toJson(state.canvas.value)))
        }
    }

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LiveSeatStore.create(liveID).liveSeatState.seatList.collect { value ->
                dispatchEvent(baseKey.copy(name = "seatList"), mapOf("seatList" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LiveSeatStore.create(liveID).liveSeatState.canvas.collect { value ->
                dispatchEvent(baseKey.copy(name = "canvas"), mapOf("canvas" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LiveSeatStore.create(liveID).liveSeatState.speakingUsers.collect { value ->
                dispatchEvent(baseKey.copy(name = "speakingUsers"), mapOf("speakingUsers" to sharedGson.toJson(value)))
            }
        }

        // Closed-by-admin callbacks carry an empty payload, while opened-by-admin callbacks add
        // the policy.
        val listener = object : LiveSeatListener {
            override fun onLocalCameraClosedByAdmin() {
                dispatchEvent(baseKey.copy(type = "listener", name = "onLocalCameraClosedByAdmin"), emptyMap())
            }

            override fun onLocalCameraOpenedByAdmin(policy: DeviceControlPolicy) {
                // The policy goes out as its raw value field rather than as Gson JSON, unlike the
                // state payloads.
                dispatchEvent(baseKey.copy(type = "listener", name = "onLocalCameraOpenedByAdmin"), mapOf("policy" to policy.value))
            }

            override fun onLocalMicrophoneClosedByAdmin() {
                dispatchEvent(baseKey.copy(type = "listener", name = "onLocalMicrophoneClosedByAdmin"), emptyMap())
            }

            override fun onLocalMicrophoneOpenedByAdmin(policy: DeviceControlPolicy) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onLocalMicrophoneOpenedByAdmin"), mapOf("policy" to policy.value))
            }
        }
        eventListener = listener
        LiveSeatStore.create(liveID).addLiveSeatEventListener(listener)
    }

    override fun stopObserving() {
        // If start was never called, or stop already ran, the null check skips removal and only
        // keys are cleared.
        eventListener?.let {
            LiveSeatStore.create(liveID).removeLiveSeatEventListener(it)
            eventListener = null
        }
        keys.clear()
    }
}
