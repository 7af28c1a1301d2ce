/*
 * Names the reverb modes by integer code, with parse converting a code back to its constant.
 */
package io.trtc.tuikit.atomicxcore.api.device

/** 混响类型 */
enum class AudioReverbType(val value: Int) {
    /** 关闭混响 */
    NONE(0),

    /** KTV */
    KTV(1),

    /** 小房间 */
    SMALL_ROOM(2),

    /** 大会堂 */
    AUDITORIUM(3),

    /** 低沉 */
    DEEP(4),

    /** 洪亮 */
    LOUD(5),

    /** 金属声 */
    METALLIC(6),

    /** 磁性 */
    MAGNETIC(7);

    companion object {
        /**
         * Codes without an entry, such as -1 or 8, parse to NONE, which turns reverb off.
         */
        private val valueMap = entries.associateBy { it.value }
        
        /** 根据值获取枚举 */
        @JvmStatic
        fun parse(value: Int): AudioReverbType = valueMap[value] ?: NONE
    }
}
