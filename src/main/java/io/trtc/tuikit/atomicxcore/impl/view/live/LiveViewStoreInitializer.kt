/*
 * Starts the live view's background work by resolving the live list and device stores, then
 * launching one refresh action and five device actions, each in its own coroutine on the given
 * scope and all sharing one state syncer. getStore returns process-wide singletons for four store
 * types and builds or reuses registry-cached instances for the rest. initialize returns once the
 * coroutines are launched, without waiting for any action.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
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
import io.trtc.tuikit.atomicxcore.impl.live.StoreRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LiveStoreFactory
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope owns every launched action, so cancelling it cancels them all.
 */
class LiveViewStoreInitializer(
    private val scope: CoroutineScope,
    private val viewState: LiveStateSyncer
) {

    fun initialize() {
        val storeRegistry = LiveStoreFactory.instance
        // LiveListStore resolves to its singleton before the registry is read, so nothing is
        // logged or cached here.
        val liveListStore = getStore<LiveListStore>(storeRegistry)

        // The list refresh runs on its own; device setup below does not wait for it.
        scope.launch {
            LiveListRefreshAction(
                viewState,
                liveListStore
            ).execute()
        }

        // Takes the same early-return path: DeviceStore yields the DeviceStoreImpl singleton, so
        // all five device actions act on one instance.
        val deviceStore = getStore<DeviceStore>(LiveStoreFactory.instance)

        // Each device action gets its own coroutine and none waits for another, so init, reset,
        // sync, update and combine may interleave.
        scope.launch {
            DeviceStoreInitAction(
                viewState,
                deviceStore
            ).execute()
        }
        scope.launch {
            DeviceStoreResetAction(
                viewState,
                deviceStore
            ).execute()
        }
        scope.launch {
            DeviceStoreSyncAction(
                viewState,
                deviceStore
            ).execute()
        }
        scope.launch {
            DeviceStoreUpdateAction(
                viewState,
                deviceStore
            ).execute()
        }
        scope.launch {
            DeviceStateCombineAction(
                viewState,
                deviceStore
            ).execute()
        }
    }

    // Singleton stores come from their factories; all others are cached per live ID (empty here).
    private inline fun <reified T> getStore(storeRegistry: StoreRegistry): T {
        // Matching is by the class name of the reified type. Requesting an implementation type
        // such as DeviceStoreImpl matches none of these checks and no case of the when below, so
        // it throws.
        if (T::class.java.name == AudioEffectStore::class.java.name) {
            return AudioEffectStoreImpl.instance as T
        }
        if (T::class.java.name == BaseBeautyStore::class.java.name) {
            return BaseBeautyStoreImpl.instance as T
        }
        if (T::class.java.name == DeviceStore::class.java.name) {
            return DeviceStoreImpl.instance as T
        }
        if (T::class.java.name == LiveListStore::class.java.name) {
            return LiveListStoreImpl.instance as T
        }
        // Reached only for non-singleton types, and the log runs before the type is checked, so an
        // unsupported type is still logged.
        storeRegistry.logger.log(1, "getStore ${T::class.java} liveID is empty")
        // Creates the inner map on first use and reuses it on later calls.
        val map = storeRegistry.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
        // Keyed by interface name, so a second request for, say, BarrageStore returns the instance
        // built by the first.
        return map.getOrPut(T::class.java.name) {
            // Each case builds the implementation with an empty live ID. If the else branch
            // throws, nothing is stored, so a later call tries again.
            when (T::class.java.name) {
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
        } as T
    }
}
