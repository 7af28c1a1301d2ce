package io.trtc.tuikit.atomicxcore.api.device

/** 变声类型 */
enum class AudioChangerType(val value: Int) {
    /** 关闭变声 */
    NONE(0),

    /** 小孩 */
    CHILD(1),

    /** 萝莉 */
    LITTLE_GIRL(2),

    /** 大叔 */
    MAN(3),

    /** 重金属 */
    HEAVY_METAL(4),

    /** 感冒 */
    COLD(5),

    /** 外国人 */
    FOREIGNER(6),

    /** 困兽 */
    TRAPPED_BEAST(7),

    /** 死肥仔 */
    FATSO(8),

    /** 强电流 */
    STRONG_CURRENT(9),

    /** 重机械 */
    HEAVY_MACHINERY(10),

    /** 空灵 */
    ETHEREAL(11);

    companion object {
        /**
         * parse falls back to NONE for anything outside 0..11, so parse(12) turns voice changing
         * off rather than throwing.
         */
        private val valueMap = entries.associateBy { it.value }
        
        /** 根据值获取枚举 */
        @JvmStatic
        fun parse(value: Int): AudioChangerType = valueMap[value] ?: NONE
    }
}
