/*
 * Group member roles, each paired with an integer code, with a lookup from code back to role.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupMemberRole(val value: Int) {
    ALL(0),
    MEMBER(200),
    ADMIN(300),
    OWNER(400);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): GroupMemberRole {
            // Unknown codes such as 250 fall back to MEMBER.
            return valueMap[value] ?: MEMBER
        }
    }
}
