/*
 * Relays co-host state for one live ID to the hybrid side as named events. startObserving launches
 * one Main-dispatcher coroutine per state flow and registers a CoHostListener, and each of them
 * pushes a payload map through dispatchEvent. Object values are serialized to JSON strings with
 * sharedGson. stopObserving unregisters the listener and clears keys. dispatchCurrentState replays
 * one named state on request, so a caller can get its current value without waiting for the next
 * change.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.CoHostListener
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoHostDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template key with type "state". Each event copies it and sets only name, and listener
     * callbacks also switch type to "listener".
     */
    internal val baseKey = HybridListenerKey("state", "CoHostStore", "", liveID, null)
    /**
     * Holds the registered listener so that stopObserving can remove that same instance.
     */
    private var eventListener: CoHostListener? = null

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            // Sends status.value directly rather than a JSON string, the same form that
            // dispatchCurrentState uses for this name.
            CoHostStore.create(liveID).coHostState.coHostStatus.collect { status ->
                dispatchEvent(baseKey.copy(name = "coHostStatus"), mapOf("coHostStatus" to status.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoHostStore.create(liveID).coHostState.connected.collect { connected ->
                dispatchEvent(baseKey.copy(name = "connected"), mapOf("connected" to sharedGson.toJson(connected)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoHostStore.create(liveID).coHostState.invitees.collect { invitees ->
                dispatchEvent(baseKey.copy(name = "invitees"), mapOf("invitees" to sharedGson.toJson(invitees)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            // A null applicant is sent as the literal string "null", so the payload value stays a
            // string; the nullable invitee in onCoHostRequestCancelled is handled the same way.
            CoHostStore.create(liveID).coHostState.applicant.collect { applicant ->
                dispatchEvent(baseKey.copy(name = "applicant"), mapOf("applicant" to (applicant?.let { sharedGson.toJson(it) } ?: "null")))
            }
        }

        // Each callback maps its arguments to named payload entries, with SeatUserInfo objects as
        // JSON and extensionInfo passed through unchanged.
        val listener = object : CoHostListener() {
            override fun onCoHostRequestAccepted(invitee: SeatUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostRequestAccepted"), mapOf("invitee" to sharedGson.toJson(invitee)))
            }
            override fun onCoHostRequestCancelled(inviter: SeatUserInfo, invitee: SeatUserInfo?) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostRequestCancelled"), mapOf(
                    "inviter" to sharedGson.toJson(inviter), "invitee" to (invitee?.let { sharedGson.toJson(it) } ?: "null")
                ))
            }
            override fun onCoHostRequestReceived(inviter: SeatUserInfo, extensionInfo: String) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostRequestReceived"), mapOf(
                    "inviter" to sharedGson.toJson(inviter), "extensionInfo" to extensionInfo
                ))
            }
            override fun onCoHostRequestRejected(invitee: SeatUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostRequestRejected"), mapOf("invitee" to sharedGson.toJson(invitee)))
            }
            override fun onCoHostRequestTimeout(inviter: SeatUserInfo, invitee: SeatUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostRequestTimeout"), mapOf(
                    "inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee)
                ))
            }
            override fun onCoHostUserJoined(userInfo: SeatUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostUserJoined"), mapOf("userInfo" to sharedGson.toJson(userInfo)))
            }
            override fun onCoHostUserLeft(userInfo: SeatUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onCoHostUserLeft"), mapOf("userInfo" to sharedGson.toJson(userInfo)))
            }
        }
        // Kept in the field before registering it with the store, so that stopObserving can find
        // it later.
        eventListener = listener
        CoHostStore.create(liveID).addCoHostListener(listener)
    }

    override fun stopObserving() {
        // If no listener was registered, nothing is removed and only the keys are cleared.
        eventListener?.let { CoHostStore.create(liveID).removeCoHostListener(it) }
        eventListener = null
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = CoHostStore.create(liveID).coHostState
        // Only the four state names are handled. Any other name, including a listener event name,
        // dispatches nothing.
        when (key.name) {
            "coHostStatus" -> dispatchEvent(key, mapOf("coHostStatus" to state.coHostStatus.value.value))
            "connected" -> dispatchEvent(key, mapOf("connected" to sharedGson.toJson(state.connected.value)))
            "invitees" -> dispatchEvent(key, mapOf("invitees" to sharedGson.toJson(state.invitees.value)))
            "applicant" -> dispatchEvent(key, mapOf("applicant" to (state.applicant.value?.let { sharedGson.toJson(it) } ?: "null")))
        }
    }
}
