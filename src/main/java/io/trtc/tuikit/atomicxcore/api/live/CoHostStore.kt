/*
 * Declares the per-room co-host API: listeners for co-host events, calls to request, cancel,
 * accept, reject and exit a connection between live rooms, a paged candidate query, and an
 * observable coHostState. Callers get an instance only through create. That method looks up the
 * factory's registry by live ID and then by store class name. It builds a CoHostStoreImpl on first
 * use and caches it there. Later calls with the same live ID return that cached object, so
 * listeners registered through one handle are held by the same instance that every other handle
 * for that room reaches.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveStoreFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * CoHost connection state store.
 */
abstract class CoHostStore {

    abstract val coHostState: CoHostState

    /**
     * Add a listener to receive co-host related event notifications.
     */
    abstract fun addCoHostListener(listener: CoHostListener?)

    /**
     * Remove a previously added listener.
     */
    abstract fun removeCoHostListener(listener: CoHostListener?)

    /**
     * Apply for co-hosting.
     */
    abstract fun requestHostConnection(
        targetHostLiveID: String?,
        layoutTemplate: CoHostLayoutTemplate,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?
    )

    /**
     * Cancel co-host request.
     */
    abstract fun cancelHostConnection(toHostLiveID: String?, completion: CompletionHandler?)

    /**
     * Accept the application of co-hosting to perform the co-hosting operation.
     */
    abstract fun acceptHostConnection(fromHostLiveID: String?, completion: CompletionHandler?)

    /**
     * Reject the application of co-hosting.
     */
    abstract fun rejectHostConnection(fromHostLiveID: String?, completion: CompletionHandler?)

    /**
     * Ends the ongoing co-hosting session.
     */
    abstract fun exitHostConnection(completion: CompletionHandler?)

    /**
     * Get co-host candidate list.
     */
    abstract fun getCoHostCandidates(cursor: String, completion: CompletionHandler?)

    companion object {
        // Lets Java callers write CoHostStore.create(liveID) without going through Companion.
        @JvmStatic
        fun create(liveID: String): CoHostStore {
            val registry = LiveStoreFactory.instance
            // Global stores are singletons and not bound to a live room
            if (CoHostStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as CoHostStore
            }
            if (CoHostStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as CoHostStore
            }
            if (CoHostStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as CoHostStore
            }
            if (CoHostStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as CoHostStore
            }
            // An empty liveID is only logged, not rejected; it then serves as an ordinary map key,
            // so all such calls share one store.
            if (liveID.isEmpty()) {
                registry.logger.log(1, "getStore ${CoHostStore::class.java} liveID is empty")
            }
            // The inner per-room map is created the first time a live ID is seen and stays in the
            // factory registry afterwards.
            val liveStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            // Keying by the abstract class name gives each store type one slot per room; for
            // example create("r1") twice yields the same object, while create("r2") gets its own.
            val key = CoHostStore::class.java.name
            var store = liveStores[key]
            if (store == null) {
                val name = CoHostStore::class.java.name
                // The when dispatches on the class name, so here it always takes the
                // CoHostStoreImpl branch; the throwing else covers names with no implementation.
                store = when (name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                    BattleStore::class.java.name -> BattleStoreImpl(liveID)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveID)
                    GiftStore::class.java.name -> GiftStoreImpl(liveID)
                    LikeStore::class.java.name -> LikeStoreImpl(liveID)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                    else -> throw Exception("type is not supported")
                }
                // Caching before returning is what makes later calls for this room reuse this
                // instance instead of building a fresh one.
                liveStores[key] = store
            }
            // In this method the key is filled only with the CoHostStoreImpl built above, which is
            // what the cast relies on.
            return store as CoHostStore
        }
    }
}
