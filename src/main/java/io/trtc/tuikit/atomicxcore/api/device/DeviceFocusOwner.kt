/*
 * Enumerates which feature owns device focus, with each owner keyed by a lowercase string.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class DeviceFocusOwner(val value: String) {
    CALL("call"),
    LIVE("live"),
    NONE("none");

    companion object {
        private val valueMap = values().associateBy(DeviceFocusOwner::value)

        /**
         * Any string not matching a constant's value, even by case, parses to NONE instead of
         * throwing.
         */
        @JvmStatic
        fun parse(value: String): DeviceFocusOwner =
            valueMap[value] ?: NONE
    }
}
