/*
 * Provides the entry point for getting a live summary store, whose state exposes a flow of summary
 * totals. The static create keeps instances in a registry held by LiveStoreFactory, keyed first by
 * liveID and then by store class name. The implementation is built on the first request, and later
 * calls with the same liveID get that instance.
 */
package io.trtc.tuikit.atomicxcore.api.live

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

abstract class LiveSummaryStore {
    /**
     * Read-only holder whose StateFlow callers collect to watch the totals as they change.
     */
    abstract val liveSummaryState: LiveSummaryState

    companion object {
        /**
         * Returns the store cached for liveID and creates it on the first request; Java callers
         * can invoke it as a static method.
         */
        @JvmStatic
        fun create(liveID: String): LiveSummaryStore {
            val factory = LiveStoreFactory.instance
            // Serves as both the registry key and the selector for the implementation, so the
            // final cast only holds while this stays LiveSummaryStore::class.java.
            val storeClass = LiveSummaryStore::class.java
            // Device and live list stores are global singletons, not scoped by liveID
            if (storeClass.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as LiveSummaryStore
            }
            if (storeClass.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as LiveSummaryStore
            }
            if (storeClass.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as LiveSummaryStore
            }
            if (storeClass.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as LiveSummaryStore
            }
            // An empty liveID is only logged at level 1; the store is still created and cached
            // under the empty key.
            if (liveID.isEmpty()) {
                factory.logger.log(1, "getStore $storeClass liveID is empty")
            }
            // The per-live map is created the first time each liveID is seen, so stores belonging
            // to different lives never share entries.
            val liveStores: MutableMap<String, Any> = factory.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            val key = storeClass.name
            var store = liveStores[key]
            if (store == null) {
                // Picks the implementation by class name; for this storeClass it builds
                // LiveSummaryStoreImpl(liveID), and any unlisted name throws.
                store = when (storeClass.name) {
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
                // Caching makes repeated calls share one instance: calling create("a") twice
                // yields the same object, while create("b") gets its own.
                liveStores[key] = store
            }
            return store as LiveSummaryStore
        }
    }
}
