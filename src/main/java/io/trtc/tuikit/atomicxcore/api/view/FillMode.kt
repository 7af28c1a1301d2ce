/*
 * Fill modes with int codes. parse returns FILL for any code it does not know, such as 5.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class FillMode(val value: Int) {
    FILL(0),
    FIT(1);

    companion object {
        private val valueMap = values().associateBy { it.value }
        @JvmStatic
        fun parse(value: Int) = valueMap[value] ?: FILL
    }
}
