/*
 * Declares the co-guest seat contract: applying for a seat, inviting to a seat, accepting,
 * rejecting and cancelling seat requests, disconnecting, registering guest and host listeners, and
 * exposing coGuestState. Callers get an instance through create. create looks up
 * LiveStoreFactory's per-room map by liveID and then by class name. As a result, repeated create
 * calls with the same liveID share one CoGuestStoreImpl for as long as that map holds it.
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

abstract class CoGuestStore {

    /**
     * Each operation reports its outcome through the nullable completion argument, so a caller may
     * pass null when it does not need the result.
     */
    abstract fun applyForSeat(seatIndex: Int, timeout: Int, extraInfo: String?, completion: CompletionHandler?)

    abstract fun cancelApplication(completion: CompletionHandler?)

    abstract fun disconnect(completion: CompletionHandler?)

    abstract fun inviteToSeat(inviteeID: String?, seatIndex: Int, timeout: Int, extraInfo: String?, completion: CompletionHandler?)

    abstract fun cancelInvitation(inviteeID: String?, completion: CompletionHandler?)

    abstract fun acceptApplication(userID: String?, completion: CompletionHandler?)

    abstract fun rejectApplication(userID: String?, completion: CompletionHandler?)

    abstract fun acceptInvitation(inviterID: String?, completion: CompletionHandler?)

    abstract fun rejectInvitation(inviterID: String?, completion: CompletionHandler?)

    abstract fun addGuestListener(listener: GuestListener?)

    abstract fun removeGuestListener(listener: GuestListener?)

    abstract fun addHostListener(listener: HostListener?)

    abstract fun removeHostListener(listener: HostListener?)

    abstract val coGuestState: CoGuestState

    companion object {

        @JvmStatic
        fun create(liveID: String): CoGuestStore {
            val factory = LiveStoreFactory.instance
            // Device stores are shared singletons; all other stores are cached per live room
            if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as CoGuestStore
            }
            if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as CoGuestStore
            }
            if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as CoGuestStore
            }
            if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as CoGuestStore
            }
            factory.logger.log(1, "getStore ${CoGuestStore::class.java} liveID is empty")
            // Fetches this room's store map, creating an empty ConcurrentHashMap the first time a
            // liveID is seen. For example, the first create("room1") adds a room1 entry, and later
            // lookups for room1 reuse it.
            val stores: MutableMap<String, Any> = factory.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            val key = CoGuestStore::class.java.name
            // Builds a store only when no entry exists under this class name. A second create for
            // the same room therefore returns the cached object instead of constructing a new
            // CoGuestStoreImpl.
            val store = stores.getOrPut(key) {
                // Dispatches on CoGuestStore's own class name, so the CoGuestStore branch
                // constructs a CoGuestStoreImpl bound to liveID. The other branches name the
                // remaining room-scoped store types.
                when (CoGuestStore::class.java.name) {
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
            // The map stores values typed as Any, so the cached object is cast back to the
            // abstract type before it is returned.
            return store as CoGuestStore
        }
    }
}
