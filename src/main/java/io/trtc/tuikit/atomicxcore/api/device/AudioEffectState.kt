package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.n2_2

/** 音效状态数据类 */
data class AudioEffectState(
    /** 人声变声模式 */
    val audioChangerType: n2_2<AudioChangerType>,
    
    /** 混响模式 */
    val audioReverbType: n2_2<AudioReverbType>,
    
    /** 耳返是否开启 */
    val isEarMonitorOpened: n2_2<Boolean>,
    
    /** 耳返音量 */
    val earMonitorVolume: n2_2<Int>
)
