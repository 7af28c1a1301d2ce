/*
 * Pairs each participant role with an integer code and parses codes back into roles.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class ParticipantRole(val value: Int) {
    OWNER(0),
    ADMIN(1),
    GENERAL_USER(2);

    companion object {

        private val valueMap: MutableMap<Int, ParticipantRole> = mutableMapOf()

        init {
            ParticipantRole.values().forEach { item ->
                valueMap[item.value] = item
            }
        }

        @JvmStatic
        fun parse(value: Int): ParticipantRole {
            // Any unmapped code, such as 5, yields GENERAL_USER instead of failing.
            return valueMap[value] ?: GENERAL_USER
        }
    }
}
