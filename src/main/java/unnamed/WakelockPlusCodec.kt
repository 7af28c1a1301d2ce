/*
 * Extends Flutter's standard message codec with extra type tags, chosen by variant. Variant 0
 * handles BooleanReply and BooleanRequest. Variant 1 handles StringListLookupResultType, h_2 and
 * u0_2. Any other variant or value falls back to the standard codec. Objects are written as a tag
 * byte followed by a list of their fields, and the enum as a tag byte plus its raw value as a
 * Long; readValueOfType reverses each form by tag. Tags 129 to 131 mean different types in each
 * variant, so both ends of a channel must use the same variant.
 */
package unnamed

import io.flutter.plugins.sharedpreferences.StringListLookupResultType
import io.flutter.plugins.sharedpreferences.h_2
import io.flutter.plugins.sharedpreferences.u0_2
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

// The variant selects which set of pigeon types this codec reads and writes.
class WakelockPlusCodec(val variant: Int) : StandardMessageCodec() {
    /**
     * The standard readValue reads the tag byte and calls this method, and the payload that
     * follows is read back with readValue before it is typed.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (variant) {
            0 ->
                when (type) {
                    129.toByte() -> {
                        // If the payload is not a list, as? returns null rather than throwing. An
                        // empty list still throws on it[0].
                        return (readValue(buffer) as? List<Any?>)?.let {
                            BooleanReply(
                                it[0] as Boolean?
                            )
                        }
                    }
                    130.toByte() -> {
                        return (readValue(buffer) as? List<Any?>)?.let {
                            BooleanRequest(
                                it[0] as Boolean?
                            )
                        }
                    }
                    else ->
                        super.readValueOfType(type, buffer)
                }
            1 ->
                when (type) {
                    129.toByte() -> {
                        // Returns the constant whose raw matches; for example, 2 gives the
                        // constant with raw 2. An unmatched raw gives null, and a payload that is
                        // not a Long makes the cast throw.
                        return (readValue(buffer) as Long?)?.let { raw ->
                            StringListLookupResultType.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    130.toByte() -> {
                        return (readValue(buffer) as? List<Any?>)?.let {
                            // Element order must match writeValue, with index 0 as a and index 1 as b. A
                            // null second element throws, since that cast is not nullable.
                            h_2(
                                it[0] as String?,
                                it[1] as Boolean
                            )
                        }
                    }
                    131.toByte() -> {
                        return (readValue(buffer) as? List<Any?>)?.let {
                            // it[1] arrives already decoded as the enum, because writeValue nests
                            // it inside the list with its own tag.
                            u0_2(
                                it[0] as String?,
                                it[1] as StringListLookupResultType
                            )
                        }
                    }
                    else ->
                        super.readValueOfType(type, buffer)
                }
            else ->
                super.readValueOfType(type, buffer)
        }
    }
    /**
     * Each write emits the tag byte first, then the fields, in the order readValueOfType reads them back.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // For values the standard codec cannot encode, super throws an IllegalArgumentException.
        when (variant) {
            0 ->
                when (value) {
                    is BooleanReply -> {
                        stream.write(129)
                        // The one-element list lets the reader take it[0]. The recursive call
                        // writes the list with the standard list tag.
                        writeValue(stream, listOf(value.`a`))
                    }
                    is BooleanRequest -> {
                        stream.write(130)
                        writeValue(stream, listOf(value.`a`))
                    }
                    else ->
                        super.writeValue(stream, value)
                }
            1 ->
                when (value) {
                    is StringListLookupResultType -> {
                        stream.write(129)
                        // Widening to Long matters because the reader casts to Long?, and that
                        // cast would fail on an Int.
                        writeValue(stream, value.raw.toLong())
                    }
                    is h_2 -> {
                        stream.write(130)
                        writeValue(stream, listOf(value.`a`, value.`b`))
                    }
                    is u0_2 -> {
                        stream.write(131)
                        // Element b is a StringListLookupResultType, so its nested write goes
                        // through the enum branch above.
                        writeValue(stream, listOf(value.`a`, value.`b`))
                    }
                    else ->
                        super.writeValue(stream, value)
                }
            else ->
                super.writeValue(stream, value)
        }
    }
}
