package io.trtc.tuikit.atomicxcore.api.login

enum class AllowType(val value: Int) {
    ALLOW_ANY(0),//Any one can add freely 
    NEED_CONFIRM(1),//Friendship requires reviewer consent
    DENY_ANY(2);
    
    companion object {
        private val valueMap = sequenceOf(*values()).associateBy(AllowType::value)
        /**
         * Unknown codes fall back to NEED_CONFIRM, not ALLOW_ANY or DENY_ANY.
         */
        @JvmStatic
        fun parse(value: Int) = valueMap[value] ?: NEED_CONFIRM
    }
}
