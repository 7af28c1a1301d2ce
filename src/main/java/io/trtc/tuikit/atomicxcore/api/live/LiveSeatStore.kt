/*
 * Defines the abstract seat-control API for one live room. create(liveID) looks the store up in
 * StoreRegistry's per-live-ID cache and builds a LiveSeatStoreImpl on first use. Callers passing
 * the same liveID therefore share one instance, including its stream user sets. They register
 * LiveSeatListener objects and act on seats and remote devices. Seats, canvas, speaking users and
 * statistics are read from liveSeatState.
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
import io.trtc.tuikit.atomicxcore.impl.live.StoreRegistry
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

abstract class LiveSeatStore() {

    companion object {
        @JvmStatic
        fun create(liveID: String): LiveSeatStore {
            val registry = StoreRegistry.instance
            // Device and live list stores are process-wide singletons; the others are cached per live ID
            if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as LiveSeatStore
            }
            if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as LiveSeatStore
            }
            if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as LiveSeatStore
            }
            if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as LiveSeatStore
            }
            registry.logger.log(1, "getStore ${LiveSeatStore::class.java} liveID is empty")
            // One inner map per liveID: two create("a") calls share a map, while create("b") gets
            // its own.
            val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            // The when block runs only on a cache miss; on a hit the stored store is returned
            // without building another.
            val store = storeMap.getOrPut(LiveSeatStore::class.java.name) {
                when (LiveSeatStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                    BattleStore::class.java.name -> BattleStoreImpl(liveID)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveID)
                    GiftStore::class.java.name -> GiftStoreImpl(liveID)
                    LikeStore::class.java.name -> LikeStoreImpl(liveID)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                    // This is the branch chosen for this class, so the cached value is a
                    // LiveSeatStoreImpl bound to liveID.
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                    else -> throw Exception("type is not supported")
                }
            }
            return store as LiveSeatStore
        }
    }

    /**
     * Insertion-ordered sets of user IDs, where adding an ID already present keeps one entry.
     * Because they are instance fields of a cached store, every holder of that liveID's store sees
     * the same sets.
     */
    internal val hasAudioStreamUserList: MutableSet<String> = LinkedHashSet()
    internal val hasVideoStreamUserList: MutableSet<String> = LinkedHashSet()

    abstract val liveSeatState: LiveSeatState

    /**
     * Listener parameters are nullable here, unlike those of LiveListStore's listener methods.
     */
    abstract fun addLiveSeatEventListener(listener: LiveSeatListener?)
    abstract fun removeLiveSeatEventListener(listener: LiveSeatListener?)

    abstract fun takeSeat(seatIndex: Int, completion: CompletionHandler?)
    /**
     * Kotlin callers that omit policy get ABORT_WHEN_OCCUPIED. Overrides inherit this default,
     * Java callers must pass it, and an explicit null is still accepted.
     */
    abstract fun moveUserToSeat(
        userID: String?,
        targetIndex: Int,
        policy: MoveSeatPolicy? = MoveSeatPolicy.ABORT_WHEN_OCCUPIED,
        completion: CompletionHandler?
    )
    abstract fun leaveSeat(completion: CompletionHandler?)
    abstract fun lockSeat(seatIndex: Int, completion: CompletionHandler?)
    abstract fun unlockSeat(seatIndex: Int, completion: CompletionHandler?)
    abstract fun kickUserOutOfSeat(userID: String?, completion: CompletionHandler?)
    /**
     * Unlike unmuteMicrophone, muteMicrophone takes no completion, so muting gives the caller no
     * callback.
     */
    abstract fun muteMicrophone()
    abstract fun unmuteMicrophone(completion: CompletionHandler?)
    /**
     * The open calls require a non-null DeviceControlPolicy, while the close calls take only the
     * user ID.
     */
    abstract fun openRemoteCamera(userID: String?, policy: DeviceControlPolicy, completion: CompletionHandler?)
    abstract fun closeRemoteCamera(userID: String?, completion: CompletionHandler?)
    abstract fun openRemoteMicrophone(userID: String?, policy: DeviceControlPolicy, completion: CompletionHandler?)
    abstract fun closeRemoteMicrophone(userID: String?, completion: CompletionHandler?)
}
