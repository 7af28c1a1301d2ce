/*
 * Maps co-host connection status to integer codes. parse turns any unknown code, such as 5, into
 * DISCONNECTED.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class CoHostStatus(val value: Int) {
    CONNECTED(0),
    DISCONNECTED(1);

    companion object {
        private val valueMap: Map<Int, CoHostStatus> = values().associateBy { it.value }
        @JvmStatic
        fun parse(value: Int): CoHostStatus = valueMap[value] ?: DISCONNECTED
    }
}
