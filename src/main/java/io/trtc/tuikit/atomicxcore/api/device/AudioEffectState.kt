package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow

/** 音效状态数据类 */
data class AudioEffectState(
    /** 人声变声模式 */
    val audioChangerType: StateFlow<AudioChangerType>,
    
    /** 混响模式 */
    val audioReverbType: StateFlow<AudioReverbType>,
    
    /** 耳返是否开启 */
    val isEarMonitorOpened: StateFlow<Boolean>,
    
    /** 耳返音量 */
    val earMonitorVolume: StateFlow<Int>
)
