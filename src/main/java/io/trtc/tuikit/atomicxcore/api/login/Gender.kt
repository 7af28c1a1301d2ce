/*
 * Maps integer gender codes to Gender values; parse falls back to UNKNOWN for unmatched codes.
 */
package io.trtc.tuikit.atomicxcore.api.login

enum class Gender (val value: Int){
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    companion object {
        private val valueMap = sequenceOf(*values()).associateBy(Gender::value)
        @JvmStatic
        fun parse(value: Int) = valueMap[value] ?: UNKNOWN
    }
}
