/*
 * Connects the co-guest store of one live stream to a hybrid event emitter by turning store state
 * and host or guest callbacks into keyed events. The four state lists (connected, invitees,
 * applicants, candidates) are serialized to JSON with sharedGson and sent under copies of baseKey
 * whose name matches the list. Callbacks are sent under keys with type "listener" and the
 * callback's name. dispatchCurrentState sends a one-off snapshot for a single key, while
 * startObserving sends every later change. stopObserving removes the listeners that startObserving
 * registered and clears keys.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.HostListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoGuestDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Holds the exact instance passed to addHostListener, so stopObserving can remove that same
     * object; null means no host listener is registered.
     */
    private var hostListener: HostListener? = null
    private var guestListener: GuestListener? = null

    /**
     * Template key for every event this class sends: type "state", store "CoGuestStore" and this
     * liveID. Events override name, and listener events also override type.
     */
    internal val baseKey = HybridListenerKey("state", "CoGuestStore", "", liveID, null)

    /**
     * Sends the current value of the list named by key.name, with the key passed back unchanged.
     * For example, the name "invitees" sends {"invitees": <JSON of the invitees list>}. Any other
     * name sends nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val coGuestState = CoGuestStore.create(liveID).coGuestState
        when (key.name) {
            "connected" ->
                dispatchEvent(key, mapOf("connected" to sharedGson.toJson(coGuestState.connected.value)))
            "invitees" ->
                dispatchEvent(key, mapOf("invitees" to sharedGson.toJson(coGuestState.invitees.value)))
            "applicants" ->
                dispatchEvent(key, mapOf("applicants" to sharedGson.toJson(coGuestState.applicants.value)))
            "candidates" ->
                dispatchEvent(key, mapOf("candidates" to sharedGson.toJson(coGuestState.candidates.value)))
        }
    }

    override fun startObserving() {
        // Each flow gets its own coroutine on the main thread, because collect suspends for as
        // long as its flow keeps running and would block any collection placed after it in the
        // same coroutine.
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.connected.collect { list ->
                dispatchEvent(baseKey.copy(name = "connected"), mutableMapOf("connected" to sharedGson.toJson(list)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.invitees.collect { list ->
                dispatchEvent(baseKey.copy(name = "invitees"), mutableMapOf("invitees" to sharedGson.toJson(list)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.applicants.collect { list ->
                dispatchEvent(baseKey.copy(name = "applicants"), mutableMapOf("applicants" to sharedGson.toJson(list)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.candidates.collect { list ->
                dispatchEvent(baseKey.copy(name = "candidates"), mutableMapOf("candidates" to sharedGson.toJson(list)))
            }
        }

        // Listener payloads serialize user objects to JSON strings. Booleans, seat indexes and
        // reason values are passed as they are, which is why some maps are typed <String, Any>.
        hostListener = object : HostListener() {
            override fun onGuestApplicationReceived(guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationReceived"), mutableMapOf("guestUser" to sharedGson.toJson(guestUser)))
            }
            override fun onGuestApplicationCancelled(guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationCancelled"), mutableMapOf("guestUser" to sharedGson.toJson(guestUser)))
            }
            override fun onGuestApplicationProcessedByOtherHost(guestUser: LiveUserInfo, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationProcessedByOtherHost"), mutableMapOf("guestUser" to sharedGson.toJson(guestUser), "hostUser" to sharedGson.toJson(hostUser)))
            }
            override fun onHostInvitationResponded(isAccept: Boolean, guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationResponded"), mutableMapOf<String, Any>("isAccept" to isAccept, "guestUser" to sharedGson.toJson(guestUser)))
            }
            override fun onHostInvitationNoResponse(guestUser: LiveUserInfo, reason: NoResponseReason) {
                // The reason is sent as its value property rather than as JSON of the enum object.
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationNoResponse"), mutableMapOf<String, Any>("guestUser" to sharedGson.toJson(guestUser), "reason" to reason.value))
            }
        }
        guestListener = object : GuestListener() {
            override fun onHostInvitationReceived(hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationReceived"), mutableMapOf("hostUser" to sharedGson.toJson(hostUser)))
            }
            override fun onHostInvitationCancelled(hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationCancelled"), mutableMapOf("hostUser" to sharedGson.toJson(hostUser)))
            }
            override fun onGuestApplicationResponded(isAccept: Boolean, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationResponded"), mutableMapOf<String, Any>("isAccept" to isAccept, "hostUser" to sharedGson.toJson(hostUser)))
            }
            override fun onGuestApplicationNoResponse(reason: NoResponseReason) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationNoResponse"), mutableMapOf<String, Any>("reason" to reason.value))
            }
            override fun onKickedOffSeat(seatIndex: Int, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onKickedOffSeat"), mutableMapOf<String, Any>("seatIndex" to seatIndex, "hostUser" to sharedGson.toJson(hostUser)))
            }
        }
        // Both listeners are registered only after both have been built, using the instances
        // stored in the fields above.
        hostListener?.let { CoGuestStore.create(liveID).addHostListener(it) }
        guestListener?.let { CoGuestStore.create(liveID).addGuestListener(it) }
    }

    /**
     * Unregisters the listeners and resets the fields to null. A second call therefore skips
     * removal, and a later startObserving can register fresh listeners.
     */
    override fun stopObserving() {
        hostListener?.let {
            CoGuestStore.create(liveID).removeHostListener(it)
            hostListener = null
        }
        guestListener?.let {
            CoGuestStore.create(liveID).removeGuestListener(it)
            guestListener = null
        }
        // Runs even when no listener was registered, so keys is emptied on every call.
        keys.clear()
    }
}
