/*
 * Keeps one set of per-live store objects for each live ID in a two-level concurrent map, and
 * hands out the beauty, audio-effect, device and live-list stores as process-wide singletons.
 * initStores fills the inner map for a live ID with nine store types. Each store is created only
 * if its key is absent, and every store that is a LiveInfoListener then gets beforeEnterRoom, in a
 * fixed order. releaseStores removes that inner map, calls leaveRoom on every store it held, and
 * then resets the beauty, audio-effect and device singletons. Stores made by initStores stay until
 * releaseStores runs for the same ID, and a second initStores for that ID reuses them.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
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
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Each instance has its own map, so a store is found only through the instance that created it;
 * `instance` is the shared one. Every construction also starts the auto-login in `init`, so
 * building extra instances repeats that call.
 */
class LiveStoreFactory {

    companion object {
        /**
         * Kotlin's default `lazy` is synchronized, so the constructor and its auto-login run once
         * even when several threads touch `instance` first at the same time. The first access
         * triggers construction, not class loading. If the constructor throws, no value is kept
         * and the next access tries again.
         */
        val instance by lazy { LiveStoreFactory() }
    }

    /**
     * One logger per factory, with fixed tag strings. It is used only by the lookup branches
     * below, which log one line for each store lookup.
     */
    val logger: Logger = LoggerFactory.createLogger(
        "StoreFactory", "file", "AtomicXCore-Live", "StoreFactory"
    )

    /**
     * The outer key is a live ID; the inner key is whatever string ClassNameResolver returns for a
     * store interface. Values are typed Any, so every read casts. Two rules follow. Each value
     * must match the interface its key was resolved for, or the `as` casts in initStores throw.
     * Each value must also be a LiveInfoListener, because releaseStores casts every entry to that
     * type without checking.
     */
    val storesByLiveId = ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>()

    init {
        // Runs inside the constructor, so login is started before any store can be created through
        // this factory. An exception here leaves the factory unbuilt and propagates to whoever
        // first read `instance`.
        RoomEngineLogin.startAutoLogin()
    }

    // Resolves each per-live store of liveID and notifies the ones that are LiveInfoListeners.
    fun initStores(liveID: String) {
        // Each `run` block resolves one store type and notifies it. The nine blocks differ only in
        // the type and run in this order: Battle, CoGuest, CoHost, LiveSeat, Barrage, Gift, Like,
        // LiveAudience, LiveSummary. beforeEnterRoom calls follow that order. A throw in any block
        // stops the later blocks, and the earlier stores stay created and notified.
        run {
            // The `when` switches on a constant: BattleStore's qualified name. That name equals
            // none of the four singleton types, so the `else` branch always runs here and the four
            // singleton branches are never taken in this block.
            val battleStore = BattleStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        // The message text is fixed and does not include liveID; it is written
                        // once per lookup, whether the store already exists or not.
                        logger.info("${"getStore"} ${BattleStore::class.java.name} liveID is empty")
                        // Kotlin's `getOrPut` overload for ConcurrentMap stores through
                        // `putIfAbsent`. Two threads starting the same live ID therefore end up
                        // sharing one inner map, even if each built a candidate map; the losing
                        // candidate is discarded.
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        // The key comes from ClassNameResolver and is not derived here. It must be
                        // stable for a given interface, because a different key on a later call
                        // would create a second BattleStoreImpl for the same live instead of
                        // reusing the first.
                        val methodName = ClassNameResolver.getClassName(liveIdStores, BattleStore::class.java, "getName(...)")
                        // An existing entry under the key is returned without constructing
                        // anything. Otherwise the type name picks the constructor, and
                        // `computeIfAbsent` stores the new instance atomically before it is
                        // returned. An unlisted type throws before anything is stored.
                        liveIdStores.computeIfAbsent(methodName) { when (BattleStore::class.java.name) {
                            // Only the branch whose name equals the switched constant can match,
                            // so here BattleStoreImpl(liveID) is built. Each created store is
                            // therefore bound to the same live ID it is stored under.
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
                        } }
                    }
                }
            } as BattleStore

            // The `as BattleStore` cast just above throws ClassCastException if the resolved key
            // already holds an object of another type. Only stores that implement LiveInfoListener
            // are told about the room here. A repeated initStores for the same ID calls
            // beforeEnterRoom again on the reused instance.
            if (battleStore is LiveInfoListener) {
                battleStore.beforeEnterRoom(liveID)
            }
        }

        // Second in order: the co-guest store is created and notified only after the battle store
        // has been fully handled for this live ID.
        run {
            val coGuestStore = CoGuestStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        // The inner map fetched next is the one the battle block created, since
                        // getOrPut finds the existing entry for liveID.
                        logger.info("${"getStore"} ${CoGuestStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, CoGuestStore::class.java, "getName(...)")
                        // The constructors run inside computeIfAbsent's mapping function.
                        // ConcurrentHashMap does not allow that function to update the same map,
                        // so a store constructor must not look up or register stores for this live
                        // ID through the factory.
                        liveIdStores.computeIfAbsent(methodName) { when (CoGuestStore::class.java.name) {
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
                        } }
                    }
                }
            } as CoGuestStore

            // Same notification rule as the battle block: the co-guest store is notified only if
            // it is a LiveInfoListener, and the call is repeated on every initStores for the same
            // ID.
            if (coGuestStore is LiveInfoListener) {
                coGuestStore.beforeEnterRoom(liveID)
            }
        }

        // Third in order. The co-host store is handled after the battle and co-guest stores have
        // been created and notified.
        run {
            val coHostStore = CoHostStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${CoHostStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, CoHostStore::class.java, "getName(...)")
                        liveIdStores.computeIfAbsent(methodName) { when (CoHostStore::class.java.name) {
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
                        } }
                    }
                }
            } as CoHostStore

            // If the cast just above fails, the exception leaves initStores at this point. The
            // battle and co-guest stores stay in the map and have already received
            // beforeEnterRoom, while the stores after this block are never created.
            if (coHostStore is LiveInfoListener) {
                coHostStore.beforeEnterRoom(liveID)
            }
        }

        // Fourth in order, after the three connection-related stores. The seat store resolves
        // through the same inner map and the same kind of key.
        run {
            val liveSeatStore = LiveSeatStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${LiveSeatStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, LiveSeatStore::class.java, "getName(...)")
                        liveIdStores.computeIfAbsent(methodName) { when (LiveSeatStore::class.java.name) {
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
                        } }
                    }
                }
            } as LiveSeatStore

            // A seat store that is not a LiveInfoListener is skipped here. It would still be cast
            // to LiveInfoListener in releaseStores, where the cast throws.
            if (liveSeatStore is LiveInfoListener) {
                liveSeatStore.beforeEnterRoom(liveID)
            }
        }

        // Fifth in order. The constructor table lists Barrage first, but only this call order
        // decides when each store is created and notified.
        run {
            val barrageStore = BarrageStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${BarrageStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, BarrageStore::class.java, "getName(...)")
                        // If the mapping function throws "type is not supported", computeIfAbsent
                        // records no mapping. A later call for the same key runs the function
                        // again instead of finding a broken entry.
                        liveIdStores.computeIfAbsent(methodName) { when (BarrageStore::class.java.name) {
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
                        } }
                    }
                }
            } as BarrageStore

            if (barrageStore is LiveInfoListener) {
                barrageStore.beforeEnterRoom(liveID)
            }
        }

        // Sixth in order. The gift store is built with GiftStoreImpl(liveID) only on the first
        // initStores for this live ID; after that, the stored instance is returned.
        run {
            val giftStore = GiftStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${GiftStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, GiftStore::class.java, "getName(...)")
                        liveIdStores.computeIfAbsent(methodName) { when (GiftStore::class.java.name) {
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
                        } }
                    }
                }
            } as GiftStore

            // Notification for the gift store happens only after its instance is in the inner map,
            // so a later releaseStores reaches it even if this beforeEnterRoom throws.
            if (giftStore is LiveInfoListener) {
                giftStore.beforeEnterRoom(liveID)
            }
        }

        // Seventh in order. The like store follows the barrage and gift stores.
        run {
            val likeStore = LikeStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${LikeStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, LikeStore::class.java, "getName(...)")
                        liveIdStores.computeIfAbsent(methodName) { when (LikeStore::class.java.name) {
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
                        } }
                    }
                }
            } as LikeStore

            // Same rule: the like store is notified only if it implements LiveInfoListener.
            if (likeStore is LiveInfoListener) {
                likeStore.beforeEnterRoom(liveID)
            }
        }

        // Eighth in order. The audience store is created after every other per-live store except
        // the summary store.
        run {
            val liveAudienceStore = LiveAudienceStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${LiveAudienceStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, LiveAudienceStore::class.java, "getName(...)")
                        liveIdStores.computeIfAbsent(methodName) { when (LiveAudienceStore::class.java.name) {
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
                        } }
                    }
                }
            } as LiveAudienceStore

            // A failure in this beforeEnterRoom skips the summary block, so the summary store
            // would not exist in the inner map for this live ID.
            if (liveAudienceStore is LiveInfoListener) {
                liveAudienceStore.beforeEnterRoom(liveID)
            }
        }

        // Last block. When it finishes without error, the inner map for liveID holds all nine
        // stores under their resolved keys.
        run {
            val liveSummaryStore = LiveSummaryStore::class.java.name.let { clsName ->
                when (clsName) {
                    AudioEffectStore::class.java.name -> {
                        AudioEffectStoreImpl.instance
                    }
                    BaseBeautyStore::class.java.name -> {
                        BaseBeautyStoreImpl.instance
                    }
                    DeviceStore::class.java.name -> {
                        DeviceStoreImpl.instance
                    }
                    LiveListStore::class.java.name -> {
                        LiveListStoreImpl.instance
                    }
                    else -> {
                        logger.info("${"getStore"} ${LiveSummaryStore::class.java.name} liveID is empty")
                        val liveIdStores = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                        val methodName = ClassNameResolver.getClassName(liveIdStores, LiveSummaryStore::class.java, "getName(...)")
                        liveIdStores.computeIfAbsent(methodName) { when (LiveSummaryStore::class.java.name) {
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
                        } }
                    }
                }
            } as LiveSummaryStore

            // initStores returns nothing; the stores it made are reachable only through
            // storesByLiveId for this factory instance.
            if (liveSummaryStore is LiveInfoListener) {
                liveSummaryStore.beforeEnterRoom(liveID)
            }
        }
    }

    // Drops and notifies the stores of liveID, then resets the shared device stores.
    fun releaseStores(liveID: String) {
        // `remove` is atomic, so when two releases race for one ID, only one receives the inner
        // map and calls leaveRoom. An unknown ID yields null: no store is notified, but the resets
        // below still run. ConcurrentHashMap does not iterate in insertion order, so leaveRoom
        // calls need not follow the beforeEnterRoom order. If a cast or a leaveRoom throws, the
        // remaining stores are not notified and no reset runs, although the inner map has already
        // been removed.
        storesByLiveId.remove(liveID)?.forEach { entry ->
            (entry.value as LiveInfoListener).leaveRoom(liveID)
        }
        // BaseBeautyStore's name matches its own branch, so this returns the process-wide
        // BaseBeautyStoreImpl.instance. The `else` branch is not taken for this type, and no
        // per-live entry is read or written.
        val baseBeautyStore = BaseBeautyStore::class.java.name.let { clsName ->
            when (clsName) {
                AudioEffectStore::class.java.name -> {
                    AudioEffectStoreImpl.instance
                }
                BaseBeautyStore::class.java.name -> {
                    BaseBeautyStoreImpl.instance
                }
                DeviceStore::class.java.name -> {
                    DeviceStoreImpl.instance
                }
                LiveListStore::class.java.name -> {
                    LiveListStoreImpl.instance
                }
                else -> {
                    logger.info("${"getStore"} ${BaseBeautyStore::class.java.name} liveID is empty")
                    val liveIdStores = storesByLiveId.getOrPut("") { ConcurrentHashMap<String, Any>() }
                    val methodName = ClassNameResolver.getClassName(liveIdStores, BaseBeautyStore::class.java, "getName(...)")
                    liveIdStores[methodName] ?: when (BaseBeautyStore::class.java.name) {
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
                    }.also { liveIdStores[methodName] = it }
                }
            }
        } as BaseBeautyStore

        // The beauty singleton is shared by every live. This reset runs whenever any live ID is
        // released, even while other live IDs still have stores in the map.
        baseBeautyStore.reset()
        // Resolves to AudioEffectStoreImpl.instance through the first branch; as with the beauty
        // store, the per-live map is not touched.
        val audioEffectStore = AudioEffectStore::class.java.name.let { clsName ->
            when (clsName) {
                AudioEffectStore::class.java.name -> {
                    AudioEffectStoreImpl.instance
                }
                BaseBeautyStore::class.java.name -> {
                    BaseBeautyStoreImpl.instance
                }
                DeviceStore::class.java.name -> {
                    DeviceStoreImpl.instance
                }
                LiveListStore::class.java.name -> {
                    LiveListStoreImpl.instance
                }
                else -> {
                    logger.info("${"getStore"} ${AudioEffectStore::class.java.name} liveID is empty")
                    val liveIdStores = storesByLiveId.getOrPut("") { ConcurrentHashMap<String, Any>() }
                    val methodName = ClassNameResolver.getClassName(liveIdStores, AudioEffectStore::class.java, "getName(...)")
                    liveIdStores[methodName] ?: when (AudioEffectStore::class.java.name) {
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
                    }.also { liveIdStores[methodName] = it }
                }
            }
        } as AudioEffectStore

        // Runs second among the resets, after the beauty store. If the beauty reset throws, this
        // line and the device reset are skipped.
        audioEffectStore.reset()
        // Matches the DeviceStore branch and returns the DeviceStoreImpl.instance singleton.
        val deviceStore = DeviceStore::class.java.name.let { clsName ->
            when (clsName) {
                AudioEffectStore::class.java.name -> {
                    AudioEffectStoreImpl.instance
                }
                BaseBeautyStore::class.java.name -> {
                    BaseBeautyStoreImpl.instance
                }
                DeviceStore::class.java.name -> {
                    DeviceStoreImpl.instance
                }
                LiveListStore::class.java.name -> {
                    LiveListStoreImpl.instance
                }
                else -> {
                    logger.info("${"getStore"} ${DeviceStore::class.java.name} liveID is empty")
                    val liveIdStores = storesByLiveId.getOrPut("") { ConcurrentHashMap<String, Any>() }
                    val methodName = ClassNameResolver.getClassName(liveIdStores, DeviceStore::class.java, "getName(...)")
                    liveIdStores[methodName] ?: when (DeviceStore::class.java.name) {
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
                    }.also { liveIdStores[methodName] = it }
                }
            }
        } as DeviceStore

        // Last step of the release sequence: beauty, then audio effect, then device. The device
        // singleton is reset for every caller, whichever live ID was passed in.
        deviceStore.reset()
    }
}
