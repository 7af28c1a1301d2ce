/*
 * Converts TypingSettings to and from a structure with one required boolean element, enabled.
 * Decoding reads it either sequentially or by index and records its presence in a one-bit mask.
 * The mask and the value go together to the TypingSettings constructor. Encoding always writes the
 * flag.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TypingSettingsSerializer : GeneratedSerializer<TypingSettings> {
    /**
     * There is a single element, at index 0, and it is not optional, so serialize never skips it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.TypingSettings",
        this, 1)
        .apply {
            addElement("enabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): TypingSettings {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val decodeSequentially = compositeDecoder.decodeSequentially()

        var index = 0
        var bitMask0 = 0
        // The value starts as false, so if the input lacks the element the constructor receives
        // false with bit 0 clear.
        var enabled = false

        if (decodeSequentially) {
            enabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
            bitMask0 = 0x00000001
        } else run {
            var forward = true
            loop@ while (forward) {
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    // DECODE_DONE ends the loop; since only index 0 exists, any other index throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> forward = false
                    0 -> {
                        enabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        return TypingSettings(bitMask0, enabled)
    }

    override fun serialize(encoder: Encoder, value: TypingSettings) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The flag is written whether or not it holds its default value.
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.enabled)
        compositeEncoder.endStructure(descriptor)
    }
}
