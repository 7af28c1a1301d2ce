/*
 * Defines the audience-management contract for a live room, plus a factory method that hands out
 * store instances. `create` resolves the requested store type by class name. A few types resolve
 * to process-wide singletons. The rest are built once per liveID and cached in the factory's
 * nested map, keyed first by room and then by class name, so repeated calls for the same room
 * return the same object. The abstract members expose the room's audience state flows, listener
 * registration, and completion-callback operations for fetching audiences, kicking users, muting,
 * and granting or revoking administrator rights.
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveStoreFactory
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl

import java.util.concurrent.ConcurrentHashMap

abstract class LiveAudienceStore {
    companion object {
        @JvmStatic
        fun create(liveID: String): LiveAudienceStore {
            val factory = LiveStoreFactory.instance
            val storeClass = LiveAudienceStore::class.java
            // Global stores are shared singletons, not bound to a live room
            if (storeClass.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as LiveAudienceStore
            }
            if (storeClass.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as LiveAudienceStore
            }
            if (storeClass.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as LiveAudienceStore
            }
            if (storeClass.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as LiveAudienceStore
            }
            // An empty liveID is only logged at level 1, not rejected; its stores are then cached
            // under the empty key like those of any other room.
            if (liveID.isEmpty()) {
                factory.logger.log(1, "getStore $storeClass liveID is empty")
            }
            // One store instance per live room and store type
            val stores = factory.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            val key = storeClass.name
            var store = stores[key]
            // An implementation is constructed with the liveID and stored only on a cache miss, so
            // later calls for the same room and type reuse it.
            if (store == null) {
                val name = storeClass.name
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
                stores[key] = store
            }
            return store as LiveAudienceStore
        }
    }

    /**
     * Flows the caller observes for the room's audience list, audience count and message-banned
     * users.
     */
    abstract val liveAudienceState: LiveAudienceState

    abstract fun removeLiveAudienceListener(listener: LiveAudienceListener)

    abstract fun addLiveAudienceListener(listener: LiveAudienceListener)

    abstract fun fetchAudienceList(completion: CompletionHandler?)

    abstract fun kickUserOutOfRoom(userID: String?, completion: CompletionHandler?)

    abstract fun disableSendMessage(userID: String?, isDisable: Boolean, completion: CompletionHandler?)

    abstract fun setAdministrator(userID: String?, completion: CompletionHandler?)

    abstract fun revokeAdministrator(userID: String?, completion: CompletionHandler?)
}
