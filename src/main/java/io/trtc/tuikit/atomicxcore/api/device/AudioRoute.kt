/*
 * Names the two audio output routes by integer code.
 */
package io.trtc.tuikit.atomicxcore.api.device

/** 音频播放设备模式 */
enum class AudioRoute(val value: Int) {
    /** 扬声器 */
    SPEAKERPHONE(0),

    /** 听筒 */
    EARPIECE(1);

    companion object {
        /**
         * Unknown codes, such as 2, parse to SPEAKERPHONE.
         */
        private val valueMap = entries.associateBy { it.value }
        
        /** 根据值获取枚举 */
        @JvmStatic
        fun parse(value: Int): AudioRoute = valueMap[value] ?: SPEAKERPHONE
    }
}
