package io.trtc.tuikit.atomicxcore.api.device

/**
 * Device type enum.
 *
 * Unifies device type representation.
 */
enum class DeviceType(val value: Int) {
    /// Microphone device.
    MICROPHONE(0),

    /// Camera device.
    CAMERA(1),

    /// Screen share device.
    SCREEN_SHARE(2);

    /**
     * Maps each raw code back to its enum entry. The lookup table is built once from `entries`.
     */
    companion object {
        private val valueMap = entries.associateBy { it.value }

        /**
         * Unknown codes fall back to MICROPHONE rather than throwing. For example, parse(7)
         * returns MICROPHONE.
         */
        @JvmStatic
        fun parse(value: Int): DeviceType = valueMap[value] ?: MICROPHONE
    }
}
