package io.trtc.tuikit.atomicxcore.api.device

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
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

/**
 * BaseBeautyStore
 *
 * Camera basic beauty features (skin whitening, smoothing, ruddy)
 *
 * ## Feature introduction
 * Provides camera basic beauty effect control, including skin whitening, smoothing and ruddy adjustment.
 * Beauty state is managed through the `BaseBeautyState` reactive state, making it convenient for UI components to bind beauty parameters.
 *
 * ## Usage flow
 * 1) Obtain the store instance => use `BaseBeautyStore.shared()`.
 * 2) Configure beauty parameters => use `setSmoothLevel`, `setWhitenessLevel`, `setRuddyLevel`, etc.
 * 3) Observe state changes => use `BaseBeautyState.smoothLevel`, `BaseBeautyState.whitenessLevel`, etc.
 * to bind the UI.
 */
abstract class BaseBeautyStore {

    /**
     * Observable beauty state (reactive).
     *
     * Contains current values of smoothLevel, whitenessLevel, and ruddyLevel.
     */
    abstract val baseBeautyState: BaseBeautyState

    /**
     * Set skin smoothing level
     *
     * @param smoothLevel Smoothing level.
     */
    abstract fun setSmoothLevel(smoothLevel: Float)

    /**
     * Set skin whitening level
     *
     * @param whitenessLevel Whitening level.
     */
    abstract fun setWhitenessLevel(whitenessLevel: Float)

    /**
     * Set skin ruddy level
     *
     * @param ruddyLevel Ruddy level.
     */
    abstract fun setRuddyLevel(ruddyLevel: Float)

    /**
     * Reset beauty parameters
     *
     * Resets all beauty parameters (smoothing, whitening, ruddy).
     */
    abstract fun reset()

    companion object {

        /**
         * Obtain the shared BaseBeautyStore instance
         *
         * Example:
         * ```kotlin
         * val store = BaseBeautyStore.shared()
         * ```
         */
        @JvmStatic
        fun shared(): BaseBeautyStore {
            // The factory supplies the logger and store cache that the per-live-ID path below
            // relies on.
            val factory = LiveStoreFactory.instance
            // Device stores are singletons; every other store is cached per live ID
            if (BaseBeautyStore::class.java.name == AudioEffectStore::class.java.name) {
                // AudioEffectStore is a different class in the same package, so its name never
                // matches and this branch is not taken.
                return AudioEffectStoreImpl.instance as BaseBeautyStore
            }
            // The type is compared with itself here, so this check always holds and shared()
            // always returns BaseBeautyStoreImpl.instance; the checks after it are never reached
            // from this class.
            if (BaseBeautyStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as BaseBeautyStore
            }
            if (BaseBeautyStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as BaseBeautyStore
            }
            if (BaseBeautyStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as BaseBeautyStore
            }
            // Logs that no live ID was supplied before falling back to the cache kept for the
            // empty ID.
            factory.logger.log(1, "getStore ${BaseBeautyStore::class.java} liveID is empty")
            // Every store created without a live ID shares the one map held under the empty-string
            // key, which is created on first use.
            val storeMap = factory.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
            // Inside one live ID's map, stores are keyed by class name, so each type has at most
            // one cached instance.
            val key = BaseBeautyStore::class.java.name
            var store = storeMap[key]
            if (store == null) {
                val name = BaseBeautyStore::class.java.name
                // Only the live store types listed below can be built here, and any other name
                // throws.
                store = when (name) {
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
                // Caching the new store means later calls for the same type and live ID get back
                // this same instance.
                storeMap[key] = store
            }
            return store as BaseBeautyStore
        }
    }
}
