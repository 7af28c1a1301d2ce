/*
 * Mirror modes, each tied to an integer code.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class MirrorType(val value: Int) {
    AUTO(0),
    ENABLE(1),
    DISABLE(2);

    companion object {
        private val valueMap = values().associateBy { it.value }
        @JvmStatic
        fun parse(value: Int): MirrorType {
            // Codes without an entry, such as 7, fall back to AUTO.
            return valueMap[value] ?: AUTO    
        }    
    }
}
