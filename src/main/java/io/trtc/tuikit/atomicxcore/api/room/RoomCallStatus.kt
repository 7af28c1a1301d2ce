/*
 * Pairs each call status with an integer code; parse looks codes up in a map filled once from
 * values().
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class RoomCallStatus(val value: Int) {
    NONE(0),
    CALLING(1),
    TIMEOUT(2),
    REJECTED(3);

    companion object {

        private val valueMap: MutableMap<Int, RoomCallStatus> = mutableMapOf()

        init {
            RoomCallStatus.values().forEach { item ->
                valueMap[item.value] = item
            }
        }

        @JvmStatic
        fun parse(value: Int): RoomCallStatus {
            // An unmapped code, such as -1, yields NONE.
            return valueMap[value] ?: NONE
        }
    }
}
