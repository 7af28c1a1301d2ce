package io.trtc.tuikit.atomicxcore.api.view

/**
 * Volume level enumeration for representing different volume levels
 *
 * @constant Mute  No volume
 * @constant Low Low volume
 * @constant Medium Medium volume
 * @constant High High volume
 * @constant Peak Peak volume
 */
enum class VolumeLevel(val value: Int) {
    Mute(0),
    Low(1),
    Medium(2),
    High(3),
    Peak(4);

    companion object {
        private val valueMap: Map<Int, VolumeLevel?> = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): VolumeLevel {
            val type = valueMap[value]
            // Unknown values fall back to Low, not Mute, so parse(-1) returns Low.
            return type ?: Low
        }
    };
}
