package io.trtc.tuikit.atomicxcore.api.conversation

// MARK: - GroupAtType 群 @ 消息类型
enum class GroupAtType(val value: Int) {
    // @当前用户
    AT_ME(1),
    // @所有人
    AT_ALL(2),
    // @所有人 并且 @当前用户
    AT_ALL_AT_ME(3);

    companion object {
        /**
         * Keyed by the int value; parse returns AT_ME for any value not listed, such as 0 or 4.
         */
        private val valueMap = GroupAtType.entries.associateBy { it.value }
        @JvmStatic
        fun parse(value: Int): GroupAtType = valueMap[value] ?: GroupAtType.AT_ME
    }
}
