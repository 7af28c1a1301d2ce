/*
 * Defines the barrage store contract: an observable state plus operations to send text or custom
 * messages and to append a local tip, with each send reporting through an optional completion
 * handler. The companion's create resolves an instance through the shared LiveStoreFactory. It
 * first compares the requested class name with store types that have one shared instance.
 * Otherwise it falls back to a two-level cache keyed first by live ID and then by store class
 * name. Calls with the same liveID therefore get one instance, so everyone using that room sees
 * the same barrageState.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveStoreFactory
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl

import java.util.concurrent.ConcurrentHashMap

abstract class BarrageStore {

    /**
     * Exposes the message list as a StateFlow, so collectors get the current list at once and then
     * each update.
     */
    abstract val barrageState: BarrageState

    abstract fun sendTextMessage(text: String?, extensionInfo: Map<String, String>?, completion: CompletionHandler?)

    abstract fun sendCustomMessage(businessID: String?, data: String?, completion: CompletionHandler?)

    /**
     * Takes a whole Barrage instead of text, so the caller fills in the sender, type and content.
     */
    abstract fun appendLocalTip(message: Barrage)

    companion object {
        // Lets Java call BarrageStore.create(liveID) directly instead of going through Companion.
        @JvmStatic
        fun create(liveID: String): BarrageStore {
            val factory = LiveStoreFactory.instance
            // Singleton stores are not bound to a live room
            if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.instance as BarrageStore
            }
            if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as BarrageStore
            }
            if (BarrageStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as BarrageStore
            }
            if (BarrageStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as BarrageStore
            }
            factory.logger.log(1, "getStore ${BarrageStore::class.java.name} liveID is empty")
            // Stores are cached per live room and per store type
            val stores = factory.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }
            // Both getOrPut calls build an entry only when its key is absent, so create("a") twice
            // returns the same object while create("b") builds a separate one.
            val store = stores.getOrPut(BarrageStore::class.java.name) {
                // Maps a store class name to its implementation constructed with liveID; with
                // BarrageStore's own name as the subject, the first branch, BarrageStoreImpl, is
                // the one built.
                when (BarrageStore::class.java.name) {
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
            // If the object cached under this key is not a BarrageStore, this cast throws
            // ClassCastException.
            return store as BarrageStore
        }
    }
}
