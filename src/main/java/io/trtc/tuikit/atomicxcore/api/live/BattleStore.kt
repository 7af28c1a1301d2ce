/*
 * Declares the battle operations for one live room: reading battle state, registering listeners,
 * and requesting, cancelling, accepting, rejecting or exiting battles. Callers obtain an instance
 * through create, which looks up a two-level cache in the shared LiveStoreFactory, first by liveID
 * and then by class name, and builds a BattleStoreImpl on first use. Later calls with the same
 * liveID return that cached object, so state and listeners are shared by everyone using that room.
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

abstract class BattleStore {
    companion object {
        /**
         * Makes create callable from Java as a static method, BattleStore.create(id).
         */
        @JvmStatic
        fun create(liveID: String): BattleStore {
            val factory = LiveStoreFactory.instance
            // Device and live-list stores are shared singletons, not bound to a liveID.
            if (BattleStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as BattleStore
            }
            if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as BattleStore
            }
            if (BattleStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as BattleStore
            }
            if (BattleStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as BattleStore
            }
            // An empty liveID is only logged at level 1; creation still goes ahead and the empty
            // string becomes an ordinary cache key.
            if (liveID.isEmpty()) {
                factory.logger.log(1, "getStore ${BattleStore::class.java} liveID is empty")
            }
            // Live stores are cached per liveID and store type.
            val storeMap: MutableMap<String, Any> =
                factory.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
            val key = BattleStore::class.java.name
            // The lambda runs only when the key has no entry; for example create("r1") twice
            // yields the same BattleStoreImpl, while create("r2") builds a separate one.
            val store = storeMap.getOrPut(key) {
                val name = BattleStore::class.java.name
                // Because name is always BattleStore's class name here, the BattleStoreImpl branch
                // is the one taken; any other name would fall to else and throw.
                when (name) {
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
            // Unchecked cast; it succeeds only if the entry cached under this key is a
            // BattleStore.
            return store as BattleStore
        }
    }

    /**
     * Gives this room's StateFlows for battle info, battle users and scores.
     */
    abstract val battleState: BattleState

    abstract fun addBattleListener(listener: BattleListener?)

    abstract fun removeBattleListener(listener: BattleListener?)

    /**
     * Takes the battle config, the user IDs to invite, a timeout, and an optional callback that
     * receives the result.
     */
    abstract fun requestBattle(
        config: BattleConfig,
        userIDList: List<String>,
        timeout: Int,
        completion: BattleRequestCallback?
    )

    abstract fun cancelBattleRequest(battleID: String?, userIDList: List<String>, completion: CompletionHandler?)

    abstract fun acceptBattle(battleID: String?, completion: CompletionHandler?)

    abstract fun rejectBattle(battleID: String?, completion: CompletionHandler?)

    abstract fun exitBattle(battleID: String?, completion: CompletionHandler?)
}
