/*
 * Maps co-host layout templates to numeric codes and back. parse returns HOST_VOICE_CONNECTION for
 * any unknown code, so parse(7) yields HOST_VOICE_CONNECTION.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class CoHostLayoutTemplate(val value: Int) {

    HOST_VOICE_CONNECTION(2),

    HOST_DYNAMIC_GRID(600),

    HOST_DYNAMIC_1V6(601);

    companion object {
        private val valueMap: Map<Int, CoHostLayoutTemplate> = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): CoHostLayoutTemplate {
            return valueMap[value] ?: HOST_VOICE_CONNECTION
        }
    }
}
