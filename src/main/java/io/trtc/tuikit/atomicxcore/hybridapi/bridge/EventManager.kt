/*
 * Routes listener registrations from the hybrid layer to per-store dispatchers, all built with the
 * same event emitter callback. addListener and removeListener try each room-scoped store in turn,
 * then the chat store manager. Only if none of them claims the key do they fall back to a single
 * lazily created dispatcher per global store. Room-scoped dispatchers live in one map per store,
 * keyed by room ID; each is created on the first add for its room and dropped once its last
 * listener is removed. The maps and nullable fields are plain mutable state with no locking.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.AudioEffectDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BarrageDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BaseBeautyDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BattleDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.CoGuestDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.CoHostDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.DeviceDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GiftDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LikeDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveAudienceDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveSeatDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveSummaryDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LoginDispatcher

/**
 * chatStoreManager decides whether a key belongs to a chat store, and eventEmitter is passed
 * unchanged to every dispatcher this class creates.
 */
internal class EventManager(
    private val chatStoreManager: ChatStoreManager,
    private val eventEmitter: (String, String) -> Unit
) {
    /**
     * Each room-scoped store keeps one dispatcher per room ID. An entry appears on the first
     * addListener for that room and is removed when its dispatcher reports no listeners.
     */
    private val likeDispatcherMap = mutableMapOf<String, LikeDispatcher>()
    private val giftDispatcherMap = mutableMapOf<String, GiftDispatcher>()
    private val battleDispatcherMap = mutableMapOf<String, BattleDispatcher>()
    private val coGuestDispatcherMap = mutableMapOf<String, CoGuestDispatcher>()
    private val coHostDispatcherMap = mutableMapOf<String, CoHostDispatcher>()
    private val liveAudienceDispatcherMap = mutableMapOf<String, LiveAudienceDispatcher>()
    private val liveSeatDispatcherMap = mutableMapOf<String, LiveSeatDispatcher>()
    private val liveSummaryDispatcherMap = mutableMapOf<String, LiveSummaryDispatcher>()
    private val barrageDispatcherMap = mutableMapOf<String, BarrageDispatcher>()
    /**
     * Each global store gets at most one dispatcher, created on first lookup in getStoreObserver
     * and never cleared in this class.
     */
    private var loginDispatcher: LoginDispatcher? = null
    private var liveListDispatcher: LiveListDispatcher? = null
    private var deviceDispatcher: DeviceDispatcher? = null
    private var baseBeautyDispatcher: BaseBeautyDispatcher? = null
    private var audioEffectDispatcher: AudioEffectDispatcher? = null

    fun addListener(key: HybridListenerKey) {
        // The short-circuiting || stops at the first helper that returns true, so a key goes down
        // exactly one path. For example, a LikeStore key with roomID "r1" creates or reuses
        // likeDispatcherMap["r1"], and the later checks, including the chat store, never run.
        val bound = addListenerForMapStore(
            key,
            "LikeStore",
            likeDispatcherMap
        ) { roomID -> LikeDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "GiftStore",
                    giftDispatcherMap
                ) { roomID -> GiftDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "BattleStore",
                    battleDispatcherMap
                ) { roomID -> BattleDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "CoGuestStore",
                    coGuestDispatcherMap
                ) { roomID -> CoGuestDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "CoHostStore",
                    coHostDispatcherMap
                ) { roomID -> CoHostDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "LiveAudienceStore",
                    liveAudienceDispatcherMap
                ) { roomID -> LiveAudienceDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "LiveSeatStore",
                    liveSeatDispatcherMap
                ) { roomID -> LiveSeatDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "LiveSummaryStore",
                    liveSummaryDispatcherMap
                ) { roomID -> LiveSummaryDispatcher(roomID, eventEmitter) } ||
                addListenerForMapStore(
                    key,
                    "BarrageStore",
                    barrageDispatcherMap
                ) { roomID -> BarrageDispatcher(roomID, eventEmitter) } ||
                addListenerForChatStore(key)

        // This is reached only when no room-scoped store and no chat store claimed the key. An
        // unrecognised store name gets null here, so the key is silently ignored.
        if (!bound) {
            getStoreObserver(key)?.addListener(key)
        }
    }

    fun removeListener(key: HybridListenerKey) {
        val removed = removeListenerForMapStore(
            key,
            "LikeStore",
            likeDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "GiftStore",
            giftDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "BattleStore",
            battleDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "CoGuestStore",
            coGuestDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "CoHostStore",
            coHostDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "LiveAudienceStore",
            liveAudienceDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "LiveSeatStore",
            liveSeatDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "LiveSummaryStore",
            liveSummaryDispatcherMap
        ) || removeListenerForMapStore(
            key,
            "BarrageStore",
            barrageDispatcherMap
        ) || removeListenerForChatStore(key)

        // The lookup creates the global dispatcher if none exists yet, even on removal, and that
        // dispatcher stays afterwards.
        if (!removed) {
            getStoreObserver(key)?.removeListener(key)
        }
    }

    /**
     * Returns the shared dispatcher for one of the five global store names, creating it on first
     * request. Any other name returns null.
     */
    private fun getStoreObserver(listenerKey: HybridListenerKey): Dispatcher? {
        if (listenerKey.store == "LoginStore") {
            if (loginDispatcher == null) {
                loginDispatcher = LoginDispatcher(eventEmitter)
            }
            return loginDispatcher
        }
        if (listenerKey.store == "LiveListStore") {
            if (liveListDispatcher == null) {
                liveListDispatcher = LiveListDispatcher(eventEmitter)
            }
            return liveListDispatcher
        }
        if (listenerKey.store == "DeviceStore") {
            if (deviceDispatcher == null) {
                deviceDispatcher = DeviceDispatcher(eventEmitter)
            }
            return deviceDispatcher
        }
        if (listenerKey.store == "BaseBeautyStore") {
            if (baseBeautyDispatcher == null) {
                baseBeautyDispatcher = BaseBeautyDispatcher(eventEmitter)
            }
            return baseBeautyDispatcher
        }
        if (listenerKey.store == "AudioEffectStore") {
            if (audioEffectDispatcher == null) {
                audioEffectDispatcher = AudioEffectDispatcher(eventEmitter)
            }
            return audioEffectDispatcher
        }
        return null
    }

    /**
     * Delegates to ChatStoreManager; a true result means the key was taken there, so addListener
     * skips the global fallback.
     */
    private fun addListenerForChatStore(listenerKey: HybridListenerKey): Boolean {
        return chatStoreManager.addListenerForChatStore(listenerKey)
    }

    private fun removeListenerForChatStore(listenerKey: HybridListenerKey): Boolean {
        return chatStoreManager.removeListenerForChatStore(listenerKey)
    }

    /**
     * Returns false only when the key names another store, which lets addListener try the next
     * one. A matching key with no roomID still returns true, so it is consumed without creating a
     * dispatcher and never reaches the chat or global fallback.
     */
    private fun <T : Dispatcher> addListenerForMapStore(
        listenerKey: HybridListenerKey,
        storeName: String,
        dispatcherMap: MutableMap<String, T>,
        dispatcherFactory: (String) -> T
    ): Boolean {
        if (listenerKey.store != storeName) {
            return false
        }
        val roomID = listenerKey.roomID ?: return true
        // getOrPut runs the factory only for a new room ID, so repeated adds for one room share
        // one dispatcher.
        val dispatcher = dispatcherMap.getOrPut(roomID) { dispatcherFactory(roomID) }
        dispatcher.addListener(listenerKey)
        return true
    }

    /**
     * Uses the same claiming rule as the add path: a matching store name returns true even when
     * roomID is null or no dispatcher exists for that room.
     */
    private fun <T : Dispatcher> removeListenerForMapStore(
        listenerKey: HybridListenerKey,
        storeName: String,
        dispatcherMap: MutableMap<String, T>
    ): Boolean {
        if (listenerKey.store != storeName) {
            return false
        }
        val roomID = listenerKey.roomID ?: return true
        val dispatcher = dispatcherMap[roomID] ?: return true
        dispatcher.removeListener(listenerKey)
        // Dropping the empty dispatcher means a later add for this room builds a fresh one through
        // the factory.
        if (!dispatcher.hasListeners()) {
            dispatcherMap.remove(roomID)
        }
        return true
    }

}
