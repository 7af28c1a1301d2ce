/*
 * Reacts to current-live changes by either wiring a view up to the live it shows or clearing it.
 * When the store's current live matches the view's non-empty liveID, it cancels the previous
 * subscription job and starts camera streams for seats that already have cameras on. It then swaps
 * in a fresh engine observer, battle listener and leave-room listener, and launches a main-thread
 * job that follows co-host connection state. An emitted live with an empty ID clears the view
 * instead. getStore resolves each store by type, either from singletons or from a per-live cache
 * in the registry.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps no fields beyond the view and store; every registration it makes is stored on the view, so
 * the next emission can find and replace it.
 */
internal class LiveInfoChangedCollector(
    private val view: LiveCoreView,
    private val store: LiveListStore,
) : FlowCollector<LiveInfo> {
    override suspend fun emit(value: LiveInfo) {
        view.logger.log(0, "onCurrentLiveInfoChanged new OID:${view.oid},liveId:${view.liveID}")
        // The match uses the store's current live rather than the emitted value; an emission for
        // some other non-empty live falls through both branches and does nothing.
        if (store.liveState.currentLive.value.liveID == view.liveID && view.liveID.isNotEmpty()) {
            view.logger.log(
                0,
                "subscribeDataAfterEnterRoom new OID:${view.oid},liveId:${view.liveID}",
            )
            // Cancelling first keeps at most one co-host collector per view; without it, each
            // repeated matching emission would start another job calling onConnectedChanged.
            view.subscribeStateAfterEnterRoomJob?.cancel()
            val seatStore = getStore<LiveSeatStore>(StoreRegistry.instance, view.liveID)
            // Only seats whose camera is ON at this moment get a stream started here; later camera
            // changes are not handled by this collector.
            seatStore.liveSeatState.seatList.value.filter { it.userInfo.cameraStatus == DeviceStatus.ON }.map { it.userInfo.userID }.forEach { userId ->
                view.startVideoStream(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, true)
            }
            // Remove-then-add keeps exactly one observer from this view registered with the engine
            // across repeated emissions; the battle and leave-room listeners below follow the same
            // pattern.
            view.liveCoreViewImplObserver?.let { TUIRoomEngine.sharedInstance().removeObserver(it) }
            view.liveCoreViewImplObserver = LiveCoreViewObserver(view)
            TUIRoomEngine.sharedInstance().addObserver(view.liveCoreViewImplObserver)
            val battleStore = getStore<BattleStore>(StoreRegistry.instance, view.liveID)
            view.battleListenerImpl?.let { battleStore.removeBattleListener(it) }
            view.battleListenerImpl = view.BattleListenerImpl()
            battleStore.addBattleListener(view.battleListenerImpl)
            view.leaveRoomListenerImpl?.let { LiveListStoreImpl.instance.leaveRoomListeners.remove(it) }
            view.leaveRoomListenerImpl = view.LeaveRoomListenerImpl()
            LiveListStoreImpl.instance.leaveRoomListeners.add(view.leaveRoomListenerImpl)
            // The job runs on the main dispatcher in a new scope not tied to any lifecycle, so its
            // only handle is subscribeStateAfterEnterRoomJob.
            view.subscribeStateAfterEnterRoomJob =
                CoroutineScope(Dispatchers.Main).launch {
                    TUIRoomEngine.sharedInstance().setVideoResolutionMode(TUIRoomDefine.VideoResolutionMode.PORTRAIT)
                    // Launched as a child so it runs alongside the collect below, which suspends
                    // indefinitely, and is cancelled together with the parent job.
                    launch { LiveCoreViewLaunchOneCoroutine(view) }
                    // Mapping to a Boolean and dropping repeats makes onConnectedChanged fire once
                    // for the first status and then only on transitions; e.g. statuses other,
                    // CONNECTED, CONNECTED, other give false, true, false.
                    getStore<CoHostStore>(StoreRegistry.instance, view.liveID).coHostState.coHostStatus
                        .map { status -> status == CoHostStatus.CONNECTED }
                        .distinctUntilChanged()
                        .collect { view.onConnectedChanged(it) }
                }
        } else if (value.liveID.isEmpty()) {
            // Reached only when the store's current live does not match this view and the emitted
            // live ID is empty.
            view.onLiveCleared()
        }
    }

    // Device and live-list stores are singletons; the other stores are cached per live ID.
    private inline fun <reified T : Any> getStore(registry: StoreRegistry, liveID: String): T {
        // Types are compared by class name; the four singleton stores ignore both the registry and
        // liveID.
        val storeName = T::class.java.name
        return if (storeName == AudioEffectStore::class.java.name) {
            AudioEffectStoreImpl.instance as T
        } else if (storeName == BaseBeautyStore::class.java.name) {
            BaseBeautyStoreImpl.instance as T
        } else if (storeName == DeviceStore::class.java.name) {
            DeviceStoreImpl.instance as T
        } else if (storeName == LiveListStore::class.java.name) {
            LiveListStoreImpl.instance as T
        } else {
            registry.logger.log(1, "getStore ${T::class.java} liveID is empty")
            // The first lookup for a liveID creates its map, and each store is built lazily and
            // cached under its class name, so later calls for the same liveID and type return the
            // same instance.
            val liveStores = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            liveStores.getOrPut(T::class.java.name) {
                // Any type outside the nine listed throws, and nothing is cached for it.
                when (T::class.java.name) {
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
            } as T
        }
    }
}
