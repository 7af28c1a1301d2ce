/*
 * Encodes and decodes bridge messages with Flutter's standard codec, adding one custom type for
 * KlinePipSnapshot. Writing a snapshot emits the tag byte and then recurses into writeValue with
 * the snapshot's field list. Reading that tag reads the next value as a list and hands it to
 * NativeLoader.decodeSnapshot. Every other value and tag falls through to StandardMessageCodec.
 */
package app.bridge3

import app.common.NativeLoader
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Bridge codec: a [KlinePipSnapshot] travels as its field list under type tag 128.
 */
class BridgeMessageCodec(val codecType: Int) : StandardMessageCodec() {
    companion object {
        val NORMAL = BridgeMessageCodec(0)
        val ALTERNATE = BridgeMessageCodec(1)
    }

    override fun writeValue(
        stream: ByteArrayOutputStream,
        value: Any?
    ) {
        when (codecType) {
            0 -> writeSpecial(stream, value)
            else -> writeSpecial(stream, value)
        }
    }

    override fun readValueOfType(
        type: Byte,
        buffer: ByteBuffer
    ): Any? {
        return when (codecType) {
            0 -> readSpecial(type, buffer)
            else -> readSpecial(type, buffer)
        }
    }

    private fun readSpecial(type: Byte, buffer: ByteBuffer): Any? {
        if (type == 0x80.toByte()) {
            // If the value after the tag is not a list, the safe cast gives null and the message
            // decodes to null instead of throwing.
            val rawFields = readValue(buffer) as? List<Any?>
            return rawFields?.let { NativeLoader.decodeSnapshot(it) }
        }
        return super.readValueOfType(type, buffer)
    }

    private fun writeSpecial(
        stream: ByteArrayOutputStream,
        value: Any?
    ) {
        when (value) {
            is KlinePipSnapshot -> {
                stream.write(0x80)
                writeValue(stream, value.toList())
            }

            else -> super.writeValue(stream, value)
        }
    }
}
