package io.trtc.tuikit.atomicxcore.api.device

enum class DeviceError(val value: Int) {
    /**
     * No device error
     */
    NO_ERROR(0),

    /**
     * No device detected
     */
    NO_DEVICE_DETECTED(1),

    /**
     * No system permission
     */
    NO_SYSTEM_PERMISSION(2),

    /**
     * Capture is not supported
     */
    NOT_SUPPORT_CAPTURE(3),

    /**
     * Device is occupied
     */
    OCCUPIED_ERROR(4),

    /**
     * Unknown error
     */
    UNKNOWN_ERROR(5);

    companion object {
        /**
         * Codes must stay unique, because associateBy keeps only the last constant for a repeated
         * value.
         */
        private val valueMap = values().associateBy(DeviceError::value)

        /**
         * Any unlisted code, such as 9 or -1, parses to UNKNOWN_ERROR, the same result as code 5.
         */
        @JvmStatic
        fun parse(value: Int): DeviceError =
            valueMap[value] ?: UNKNOWN_ERROR
    }
}
