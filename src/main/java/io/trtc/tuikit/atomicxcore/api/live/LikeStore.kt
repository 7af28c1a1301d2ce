/*
 * Declares the per-room like API: a readable LikeState, listener registration, and sendLike, whose
 * count defaults to one. Instances come only from create. It resolves the store through the
 * factory registry by live ID and class name. It builds a LikeStoreImpl on the first request and
 * hands back the cached one afterwards, so every caller in a room gets the same instance.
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
 * Like Store
 *
 * Provides liking functionality, including sending likes and listening for received likes
 */
abstract class LikeStore {

    /**
     * State data for liking functionality
     */
    abstract fun getLikeState(): LikeState

    /**
     * Add listener to receive like-related event notifications
     */
    abstract fun addLikeListener(listener: LikeListener?)

    /**
     * Remove previously registered listener
     */
    abstract fun removeLikeListener(listener: LikeListener?)

    /**
     * Send like message
     */
    abstract fun sendLike(count: Int = 1, completion: CompletionHandler?)

    companion object {
        // Exposes create as a static method to Java code.
        @JvmStatic
        fun create(liveID: String): LikeStore {
            val registry = LiveStoreFactory.instance
            // Global stores are singletons and not bound to a live room
            if (LikeStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as LikeStore
            }
            if (LikeStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as LikeStore
            }
            if (LikeStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as LikeStore
            }
            if (LikeStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as LikeStore
            }
            // A missing live ID is logged with level 1 and the call still proceeds, storing the
            // store under the empty key.
            if (liveID.isEmpty()) {
                registry.logger.log(1, "getStore ${LikeStore::class.java} liveID is empty")
            }
            // Looks up or lazily adds the room's map of stores, so each live ID owns a separate
            // set of store instances.
            val liveStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            // One entry per store class per room; e.g. create("a") then create("a") returns one
            // LikeStoreImpl, while create("b") gets another.
            val key = LikeStore::class.java.name
            var store = liveStores[key]
            if (store == null) {
                val name = LikeStore::class.java.name
                // Matching on the class name selects LikeStoreImpl for this type; names without a
                // branch throw instead of returning null.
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
                // Saving the new instance is what lets the next create call for this room find it
                // in the lookup above.
                liveStores[key] = store
            }
            // This method stores only the LikeStoreImpl built here under this key, which the cast
            // depends on.
            return store as LikeStore
        }
    }
}
