/*
 * Connects one live room's store state to a LiveStateSyncer. load resolves the room's seat,
 * co-guest, co-host and battle stores, then launches coroutines in the given scope that pass each
 * store's data to the syncer. Each store is looked up in LiveStoreFactory.instance.storesByLiveId,
 * keyed first by the room's live ID and then by the store interface's class name, so repeated
 * loads for the same room share one instance per type. The lookups run in sequence, and each is
 * followed by the launches that use it; the launched collectors then run independently for as long
 * as the scope allows.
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The scope owns every coroutine that load starts, so cancelling it stops all the collectors.
 * liveId chooses the registry bucket and is passed to any store created here. viewModel is the
 * single sink that all tasks write into.
 */
class LiveStoreLoader(
    private val scope: CoroutineScope,
    private val liveId: String,
    private val viewModel: LiveStateSyncer
) {
    /**
     * Returns as soon as nine coroutines (1 seat, 3 co-guest, 3 co-host, 2 battle) are launched,
     * without waiting for them. A second call reuses the cached stores but launches another nine
     * collectors, so the syncer would then be fed twice for each stream.
     */
    fun load() {
        // The run block yields the store object itself, cast to the requested interface, so later
        // code can pass it straight to the collectors.
        val seatStore = run {
            val liveID = liveId
            val registry = LiveStoreFactory.instance
            if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.instance as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.instance as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.instance as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.instance as LiveSeatStore
            } else {
                // Per-room stores are cached by live ID and class name, created on first use
                val storeClass = LiveSeatStore::class.java
                registry.logger.log(1, "getStore $storeClass liveID is empty")
                // The inner map is created only on the first lookup for this live ID. After one
                // load for a room, its bucket holds four entries, keyed by the LiveSeatStore,
                // CoGuestStore, CoHostStore and BattleStore class names.
                val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                val key = storeClass.name
                // The factory lambda runs only when the key is absent. A later load for the same
                // room therefore gets back the existing LiveSeatStoreImpl with whatever state it
                // has collected.
                storeMap.getOrPut(key) {
                    // Matches the requested class name against the nine per-room store types and
                    // builds the matching Impl for this live ID, here LiveSeatStoreImpl. A name
                    // outside the list throws before anything is stored, so the bucket never holds
                    // a half-built entry for it.
                    when (storeClass.name) {
                        BarrageStore::class.java.name->BarrageStoreImpl(liveID)
                        BattleStore::class.java.name->BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name->CoGuestStoreImpl(liveID)
                        CoHostStore::class.java.name->CoHostStoreImpl(liveID)
                        GiftStore::class.java.name->GiftStoreImpl(liveID)
                        LikeStore::class.java.name->LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name->LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name->LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name->LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                } as LiveSeatStore
            }
        }
        // Seat collection runs in its own coroutine, so it does not hold up the co-guest, co-host
        // and battle lookups that follow.
        scope.launch { viewModel.collectSeatList(seatStore) }
        // The same lookup for CoGuestStore reuses the bucket that the seat lookup already created
        // for this live ID, adding only a new class-name entry.
        val coGuestStore = run {
            val liveID = liveId
            val registry = LiveStoreFactory.instance
            if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.instance as CoGuestStore
            } else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.instance as CoGuestStore
            } else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.instance as CoGuestStore
            } else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.instance as CoGuestStore
            } else {
                val storeClass = CoGuestStore::class.java
                registry.logger.log(1, "getStore $storeClass liveID is empty")
                val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                val key = storeClass.name
                // On first use this creates a CoGuestStoreImpl. On later calls it returns the
                // cached one, so the three tasks below and any other loader for this room see the
                // same instance.
                storeMap.getOrPut(key) {
                    when (storeClass.name) {
                        BarrageStore::class.java.name->BarrageStoreImpl(liveID)
                        BattleStore::class.java.name->BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name->CoGuestStoreImpl(liveID)
                        CoHostStore::class.java.name->CoHostStoreImpl(liveID)
                        GiftStore::class.java.name->GiftStoreImpl(liveID)
                        LikeStore::class.java.name->LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name->LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name->LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name->LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                } as CoGuestStore
            }
        }
        // The three co-guest tasks share one store but are launched separately, so a long-running
        // collection in one does not stop the others from starting.
        scope.launch { CollectApplicantsTask(viewModel, coGuestStore).execute() }
        scope.launch { CollectConnectedGuestsTask(viewModel, coGuestStore).execute() }
        scope.launch { CollectCoGuestInviteesTask(viewModel, coGuestStore).execute() }
        // The co-host store is resolved only after the co-guest collectors are launched. A throw
        // here would leave the earlier launches running, because they are already in the scope.
        val coHostStore = run {
            val liveID = liveId
            val registry = LiveStoreFactory.instance
            if (CoHostStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.instance as CoHostStore
            } else if (CoHostStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.instance as CoHostStore
            } else if (CoHostStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.instance as CoHostStore
            } else if (CoHostStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.instance as CoHostStore
            } else {
                val storeClass = CoHostStore::class.java
                registry.logger.log(1, "getStore $storeClass liveID is empty")
                val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                val key = storeClass.name
                // Produces CoHostStoreImpl(liveID) only when this room has no co-host entry yet.
                storeMap.getOrPut(key) {
                    when (storeClass.name) {
                        BarrageStore::class.java.name->BarrageStoreImpl(liveID)
                        BattleStore::class.java.name->BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name->CoGuestStoreImpl(liveID)
                        CoHostStore::class.java.name->CoHostStoreImpl(liveID)
                        GiftStore::class.java.name->GiftStoreImpl(liveID)
                        LikeStore::class.java.name->LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name->LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name->LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name->LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                } as CoHostStore
            }
        }
        // Applicants, invitees and connected hosts each get their own coroutine over the single
        // co-host store.
        scope.launch { CollectCoHostApplicantTask(viewModel, coHostStore).execute() }
        scope.launch { CollectCoHostInviteesTask(viewModel, coHostStore).execute() }
        scope.launch { CollectConnectedHostsTask(viewModel, coHostStore).execute() }
        // The battle store is looked up last, so it is resolved only if the three earlier lookups
        // did not throw.
        val battleStore = run {
            val liveID = liveId
            val registry = LiveStoreFactory.instance
            if (BattleStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.instance as BattleStore
            } else if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.instance as BattleStore
            } else if (BattleStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.instance as BattleStore
            } else if (BattleStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.instance as BattleStore
            } else {
                val storeClass = BattleStore::class.java
                registry.logger.log(1, "getStore $storeClass liveID is empty")
                val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
                val key = storeClass.name
                // On the first load for a room this creates BattleStoreImpl(liveID); after that it
                // returns the cached battle store.
                storeMap.getOrPut(key) {
                    when (storeClass.name) {
                        BarrageStore::class.java.name->BarrageStoreImpl(liveID)
                        BattleStore::class.java.name->BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name->CoGuestStoreImpl(liveID)
                        CoHostStore::class.java.name->CoHostStoreImpl(liveID)
                        GiftStore::class.java.name->GiftStoreImpl(liveID)
                        LikeStore::class.java.name->LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name->LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name->LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name->LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                } as BattleStore
            }
        }
        // The current battle and its users are collected in two separate coroutines; once both are
        // launched, load returns.
        scope.launch { CollectCurrentBattleTask(viewModel, battleStore).execute() }
        scope.launch { CollectBattleUsersTask(viewModel, battleStore).execute() }
    }
}
