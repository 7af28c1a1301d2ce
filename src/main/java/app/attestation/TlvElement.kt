package app.attestation

import com.bumptech.glide.d_2
import java.math.BigInteger

class TlvElement(
    val tag: Int,
    val data: ByteArray
) {
    /**
     * Reads data as signed big-endian, e.g. 0x00 0xFF gives 255 and 0xFF alone gives -1. Empty
     * throws.
     */
    fun asLong(): Long {
        return BigInteger(data).toLong()
    }

    fun parseElements(): ArrayList<TlvElement> {
        val elements = ArrayList<TlvElement>()
        var index = 0
        while (index < data.size) {
            // Each step yields the next element and the offset after it
            val parsed = d_2.F(index, data)
            val element = parsed.first as TlvElement
            index = parsed.second as Int
            elements.add(element)
        }
        return elements
    }
}
