package com.bumptech.glide

import app.attestation.TlvElement

/**
 * Project helpers under a borrowed name (not Glide's): the DER reader that the key attestation
 * parser (app/attestation/KeyAttestation.kt, TlvElement) calls.
 */
object d_2 {
    /** Reads the DER element that starts [bytes]. */
    @JvmStatic
    fun C(bytes: ByteArray): TlvElement = F(0, bytes).first

    /**
     * Reads the DER element at [offset] and returns it with the offset just past it. The tag is the
     * tag number (class and constructed bits dropped, high-tag-number form read), so an
     * AuthorizationList entry [704] gives 704; lengths take the short and the long form.
     */
    @JvmStatic
    fun F(offset: Int, bytes: ByteArray): Pair<TlvElement, Int> {
        var i = offset
        val first = bytes[i++].toInt() and 0xFF
        var tag = first and 0x1F
        if (tag == 0x1F) {
            tag = 0
            do {
                val b = bytes[i++].toInt() and 0xFF
                tag = (tag shl 7) or (b and 0x7F)
            } while (b and 0x80 != 0)
        }
        var length = bytes[i++].toInt() and 0xFF
        if (length and 0x80 != 0) {
            val count = length and 0x7F
            length = 0
            repeat(count) { length = (length shl 8) or (bytes[i++].toInt() and 0xFF) }
        }
        if (length < 0 || i + length > bytes.size) throw IllegalArgumentException("DER length $length past the end at $i")
        return TlvElement(tag, bytes.copyOfRange(i, i + length)) to i + length
    }
}
