package io.trtc.tuikit.atomicxcore.api.device

// MARK: - Device Status

/**
 * Device state enum.
 *
 * Unifies device state representation.
 */
enum class DeviceStatus(val value: Int) {
    /// Device is off.
    OFF(0),

    /// Device is on.
    ON(1);

    /**
     * Maps each raw code back to its enum entry. The lookup table is built once from `entries`, so
     * adding a new constant is enough to make it parseable.
     */
    companion object {
        private val valueMap = entries.associateBy { it.value }

        /**
         * Unknown codes fall back to OFF rather than throwing. For example, parse(5) returns OFF.
         */
        @JvmStatic
        fun parse(value: Int): DeviceStatus = valueMap[value] ?: OFF
    }
}
