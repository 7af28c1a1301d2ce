/*
 * Declares voice-effect control: callers read current settings from the StateFlows in
 * audioEffectState and change them through the four setters or reset, while a subclass supplies
 * the behaviour. shared() picks the implementation by comparing class names against a chain of
 * store types and casting the match to this type. Its first comparison checks this class name
 * against itself, so each call returns on that branch. The later steps cache per-room stores in
 * LiveStoreFactory, keyed first by liveID and then by class name.
 */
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
 * 音效管理器
 */
abstract class AudioEffectStore {
    // MARK: - 属性
    
    /** 音效状态 */
    abstract val audioEffectState: AudioEffectState
    
    // MARK: - 方法
    
    /** 设置人声变声模式 */
    abstract fun setAudioChangerType(type: AudioChangerType)
    
    /** 设置混响模式 */
    abstract fun setAudioReverbType(type: AudioReverbType)
    
    /** 设置耳返开关 */
    abstract fun setVoiceEarMonitorEnable(enable: Boolean)
    
    /** 设置耳返音量 */
    abstract fun setVoiceEarMonitorVolume(volume: Int)
    
    /** 重置音效（关闭变声、混响、耳返等） */
    abstract fun reset()
    
    /**
     * shared() takes no liveID; it returns whatever AudioEffectStoreImpl.instance holds at the time
     * of the call.
     */
    companion object {
        /** 获取音效管理 Store（单例） */
        @JvmStatic
        fun shared(): AudioEffectStore {
            // The factory is looked up before any branch, so LiveStoreFactory.instance is accessed
            // even when the first branch returns.
            val factory = LiveStoreFactory.instance
            // 全局单例类型的 Store 直接返回对应实现
            if (AudioEffectStore::class.java.name == AudioEffectStore::class.java.name) {
                // The Kotlin as cast throws ClassCastException if the held instance is not an
                // AudioEffectStore.
                return AudioEffectStoreImpl.instance as AudioEffectStore
            }
            // Each following check pairs one process-wide store type with its implementation
            // instance; the first matching name decides what is cast and returned.
            if (AudioEffectStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BaseBeautyStoreImpl.instance as AudioEffectStore
            }
            if (AudioEffectStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.instance as AudioEffectStore
            }
            if (AudioEffectStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.instance as AudioEffectStore
            }
            // 其余类型按 liveID 从缓存中获取或创建
            factory.logger.log(1, "getStore ${AudioEffectStore::class.java} liveID is empty")
            // The outer map is keyed by liveID, here the empty string, and getOrPut adds a new
            // ConcurrentHashMap the first time that key is seen.
            val stores = factory.storesByLiveId.getOrPut("") { ConcurrentHashMap() }
            // Keying by class name keeps one instance per store type per liveID, so a repeated
            // request returns the cached object.
            val key = AudioEffectStore::class.java.name
            // On a ConcurrentMap, getOrPut never replaces an existing entry, but the factory block
            // may still run under contention.
            val store = stores.getOrPut(key) {
                // The requested type's name is matched against each per-room store, which is built
                // with the liveID; an unmatched name throws, so nothing is cached for it.
                when (AudioEffectStore::class.java.name) {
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
            return store as AudioEffectStore
        }
    }
}
