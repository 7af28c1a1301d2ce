/*
 * Pairs each room call result with an integer code; parse looks codes up in a map filled once from
 * values().
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class RoomCallResult(val value: Int) {
    SUCCESS(0),
    ALREADY_IN_CALLING(1),
    ALREADY_IN_ROOM(2);

    companion object {

        private val valueMap: MutableMap<Int, RoomCallResult> = mutableMapOf()

        init {
            RoomCallResult.values().forEach { item ->
                valueMap[item.value] = item
            }
        }

        @JvmStatic
        fun parse(value: Int): RoomCallResult {
            // An unmapped code, such as 9, yields SUCCESS.
            return valueMap[value] ?: SUCCESS
        }
    }
}
