/*
 * Defines the abstract entry point for the live-room lifecycle and the live list. shared()
 * resolves the concrete store through the implementation classes. Callers then register
 * LiveListListener objects, create, join, leave or end a live, and page through the list using the
 * operations below. They observe results in the StateFlows of liveState. Every operation that
 * takes a completion accepts null for it.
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
import java.util.concurrent.ConcurrentHashMap

/**
 * Behaviour lives in subclasses; the companion's shared() is how callers obtain an instance.
 */
abstract class LiveListStore {

    companion object {
        @JvmStatic
        fun shared(): LiveListStore {
            val registry = StoreRegistry.instance
            // Device and live list stores are process-wide singletons; the others are cached per live ID
            if (LiveListStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as LiveListStore
            }
            if (LiveListStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as LiveListStore
            }
            if (LiveListStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as LiveListStore
            }
            // This compares the class name with itself, so it matches and shared() returns
            // LiveListStoreImpl.instance cast to LiveListStore.
            if (LiveListStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as LiveListStore
            }
            registry.logger.log(1, "getStore ${LiveListStore::class.java} liveID is empty")
            val storeMap = registry.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
            // getOrPut builds a store only when none is cached under this class name, so later
            // lookups reuse the first instance.
            val store = storeMap.getOrPut(LiveListStore::class.java.name) {
                when (LiveListStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl("")
                    BattleStore::class.java.name -> BattleStoreImpl("")
                    CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                    CoHostStore::class.java.name -> CoHostStoreImpl("")
                    GiftStore::class.java.name -> GiftStoreImpl("")
                    LikeStore::class.java.name -> LikeStoreImpl("")
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                    else -> throw Exception("type is not supported")
                }
            }
            return store as LiveListStore
        }
    }

    /**
     * Each field of LiveListState is its own StateFlow holder, so readers take the list, the cursor and
     * the current live separately.
     */
    abstract val liveState: LiveListState

    abstract fun addLiveListListener(listener: LiveListListener)
    abstract fun removeLiveListListener(listener: LiveListListener)

    abstract fun createLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?)

    abstract fun updateLiveInfo(liveInfo: LiveInfo, modifyFlagList: List<LiveInfo.ModifyFlag>, completion: CompletionHandler?)

    /**
     * liveID is nullable here but non-null in fetchLiveInfo, so implementations of joinLive must
     * accept null.
     */
    abstract fun joinLive(liveID: String?, completion: LiveInfoCompletionHandler?)

    abstract fun leaveLive(completion: CompletionHandler?)

    /**
     * Like leaveLive, endLive takes no live ID. It reports through a StopLiveCompletionHandler
     * rather than a plain CompletionHandler.
     */
    abstract fun endLive(completion: StopLiveCompletionHandler?)

    /**
     * cursor is nullable, while liveState.liveListCursor holds a non-null String. count is a plain
     * Int that this signature does not range-check.
     */
    abstract fun fetchLiveList(cursor: String?, count: Int, completion: CompletionHandler?)

    abstract fun fetchLiveInfo(liveID: String, completion: LiveInfoCompletionHandler?)

    /**
     * The parameter type is HashMap, not Map, so Kotlin callers must build a HashMap rather than
     * pass a read-only map.
     */
    abstract fun updateLiveMetaData(metaData: HashMap<String, String>, completion: CompletionHandler?)

    abstract fun queryMetaData(keys: List<String>, completion: MetaDataCompletionHandler?)

    /**
     * reset() takes no handler, so it reports neither success nor failure to its caller.
     */
    abstract fun reset()
}
