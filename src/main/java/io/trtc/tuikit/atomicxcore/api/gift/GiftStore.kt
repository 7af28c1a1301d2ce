package io.trtc.tuikit.atomicxcore.api.gift

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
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
 * Per-room gift store. Instances come from [create], which caches one instance per live room ID.
 */
abstract class GiftStore {


    /**
     * Gift status
     * Includes the current gift list and category information
     * Please refer to [GiftState] for usage
     */
    abstract val giftState: GiftState

    /**
     * Register gift event observer
     * Please refer to [GiftListener] for usage
     *
     * @param listener Gift listener
     */
    abstract fun addGiftListener(listener: GiftListener?)

    /**
     * Unregister gift event observer
     *
     * @param listener Gift listener
     */
    abstract fun removeGiftListener(listener: GiftListener?)

    /**
     * Send gift
     *
     * @param giftID Gift ID
     * @param count Gift count
     * @param completion Completion callback
     */
    abstract fun sendGift(giftID: String, count: Int, completion: CompletionHandler?)

    /**
     * Refresh available gift list
     * Can be called separately to refresh the gift list
     *
     * @param completion Completion callback
     */
    abstract fun refreshUsableGifts(completion: CompletionHandler?)
    
    /**
     * Set language environment
     *
     * @param language Language code
     */
    abstract fun setLanguage(language: String)

    companion object {

        /**
         * Get store instance
         *
         * @param liveID ID of the live room the store belongs to
         */
        @JvmStatic
        fun create(liveID: String): GiftStore {
            val registry = LiveStoreFactory.instance
            // Device-level and live-list stores are shared singletons, not bound to a live room
            if (GiftStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as GiftStore
            }
            if (GiftStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as GiftStore
            }
            if (GiftStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as GiftStore
            }
            if (GiftStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as GiftStore
            }
            // An empty liveID is only logged, not rejected. The store is still created and cached
            // under the empty key, so all such calls share one instance.
            if (liveID.isEmpty()) {
                registry.logger.log(1, "getStore ${GiftStore::class.java} liveID is empty")
            }
            // Each live room gets its own map of stores, created on the first request for that
            // liveID.
            val storesOfLive = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            // Keyed by class name, so repeated calls with the same liveID return the same
            // instance, not a new one.
            val key = GiftStore::class.java.name
            // The factory block runs only when no store of this type exists yet for the room. If
            // it throws for an unsupported type, nothing is cached.
            val store = storesOfLive.getOrPut(key) {
                // The subject is this class's own name, so for GiftStore the GiftStoreImpl branch
                // is the one taken.
                when (GiftStore::class.java.name) {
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
            }
            // The cast relies on the entry under this key having been created as a GiftStore
            // implementation.
            return store as GiftStore
        }
    }
}
