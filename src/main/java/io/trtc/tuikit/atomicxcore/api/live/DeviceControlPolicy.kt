package io.trtc.tuikit.atomicxcore.api.live

enum class DeviceControlPolicy(val value: Int) {
    /**
     * Guest only need to request host to unlock the seat.
     */
    UNLOCK_ONLY(1);

    companion object {
        /**
         * Built once from values(), keyed by each constant's numeric value.
         */
        private val valueMap: Map<Int, DeviceControlPolicy> = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): DeviceControlPolicy {
            return valueMap[value] ?: UNLOCK_ONLY // Default to UNLOCK_ONLY if not found
        }
    }
}
