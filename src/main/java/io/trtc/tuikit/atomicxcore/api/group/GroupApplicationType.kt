/*
 * Maps the integer codes 0 to 2 to application types; parse looks a code up in a map built once
 * from all entries.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupApplicationType(val value: Int) {
    JOIN_APPROVED_BY_ADMIN(0),
    INVITE_APPROVED_BY_INVITEE(1),
    INVITE_APPROVED_BY_ADMIN(2);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        // Unknown values fall back to JOIN_APPROVED_BY_ADMIN.
        @JvmStatic
        fun parse(value: Int): GroupApplicationType {
            return valueMap[value] ?: JOIN_APPROVED_BY_ADMIN
        }
    }
}
