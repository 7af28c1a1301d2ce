/*
 * Extends Flutter's StandardMessageCodec so that a data class can cross the channel as a tagged
 * list: variant 0 handles FlutterMT5OnQuoteModel and any other variant handles ConfirmResult.
 * Writing emits byte 128 and then the fields as a list in declaration order. Reading sees that
 * tag, reads the list, and rebuilds the object by index, so the field order must match on both
 * sides. Every other value goes to the standard codec.
 */
package app.player

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class MessageCodec(private val variant: Int) : StandardMessageCodec() {
    companion object {
        @JvmField
        val quoteCodec = MessageCodec(0)

        @JvmField
        val confirmCodec = MessageCodec(1)
    }

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        when (this.variant) {
            0 -> {
                // Type tag 128 (-128 as a signed byte) marks a custom data class sent as a list
                if (type.toInt() == -128) {
                    // With as?, a payload that is not a list gives null rather than an exception,
                    // but a list shorter than six still throws.
                    return (readValue(buffer) as? List<*>)?.let {
                        FlutterMT5OnQuoteModel(it[0] as String?, it[1] as Double?, it[2] as Double?, it[3] as String?,
                            (it[4] as? Int)?.toLong() ?: (it[4] as Long?), (it[5] as? Int)?.toLong() ?: (it[5] as Long?))
                    }
                }
                return super.readValueOfType(type, buffer)
            }

            else -> {
                if (type.toInt() == -128) {
                    return (readValue(buffer) as? List<*>)?.let {
                        ConfirmResult(it[0] as Boolean?, it[1] as Boolean?)
                    }
                }
                return super.readValueOfType(type, buffer)
            }
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (this.variant) {
            0 -> {
                if (value is FlutterMT5OnQuoteModel) {
                    // write(128) stores the single byte 0x80, which the reader receives as the
                    // signed value -128.
                    stream.write(128)
                    // The recursive writeValue takes the standard path, because a List is not a
                    // FlutterMT5OnQuoteModel.
                    writeValue(stream, listOf(value.symbol, value.bid, value.ask, value.time, value.last, value.volume))
                } else {
                    super.writeValue(stream, value)
                }
            }

            else -> {
                if (value is ConfirmResult) {
                    stream.write(128)
                    // The order isConfirm, then isCloseConfirm, must match indices 0 and 1 read
                    // when ConfirmResult is rebuilt above.
                    writeValue(stream, listOf(value.isConfirm, value.isCloseConfirm))
                } else {
                    super.writeValue(stream, value)
                }
            }
        }
    }
}
