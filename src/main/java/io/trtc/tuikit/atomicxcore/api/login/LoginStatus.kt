/*
 * Maps integer login codes to LoginStatus values; the codes are 3 and 1, not ordinal positions.
 */
package io.trtc.tuikit.atomicxcore.api.login

enum class LoginStatus(val value: Int) {
    UNLOGIN(3), //Not login
    LOGINED(1); //Logined

    companion object {
        private val valueMap = sequenceOf(*values()).associateBy(LoginStatus::value)
        @JvmStatic
        fun parse(value: Int): LoginStatus {
            // Any unmatched code, such as 0, parses as UNLOGIN.
            return valueMap[value] ?: UNLOGIN
        }
    }
}
