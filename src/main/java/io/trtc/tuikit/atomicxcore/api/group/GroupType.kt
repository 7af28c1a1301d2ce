package io.trtc.tuikit.atomicxcore.api.group

enum class GroupType(val value: String) {
    WORK("Work"),
    PUBLIC("Public"),
    MEETING("Meeting"),
    AVCHATROOM("AVChatRoom"),
    COMMUNITY("Community");

    companion object {
        /**
         * Lookup is exact and case-sensitive: parse("Public") gives PUBLIC, but parse("public")
         * falls back to WORK.
         */
        private val valueMap = entries.associateBy { it.value }

        /**
         * Parses a string value to a GroupType.
         * @param value The string value.
         * @return The corresponding GroupType, or WORK if the value is unknown.
         */
        @JvmStatic
        fun parse(value: String): GroupType = valueMap[value] ?: WORK
    }
}
