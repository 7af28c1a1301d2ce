/*
 * Integer-coded barrage message kinds, parsed leniently from raw values.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

enum class BarrageType(val value: Int) {
    TEXT(0),
    CUSTOM(1);

    companion object {
        private val valueMap: Map<Int, BarrageType> = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): BarrageType = valueMap[value] ?: TEXT
    }
}
