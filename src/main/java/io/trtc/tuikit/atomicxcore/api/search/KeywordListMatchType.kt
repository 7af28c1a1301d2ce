package io.trtc.tuikit.atomicxcore.api.search

enum class KeywordListMatchType(val value: Int) {

    /**
     * Match any keyword (keyword list OR relationship)
     */
    OR(0),

    /**
     * Match all keywords (keyword list AND relationship)
     */
    AND(1);

    companion object {
        private val valueMap: Map<Int, KeywordListMatchType> = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): KeywordListMatchType {
            // Unknown codes, for example parse(7), fall back to OR instead of throwing.
            return valueMap[value] ?: OR
        }
    }
}
