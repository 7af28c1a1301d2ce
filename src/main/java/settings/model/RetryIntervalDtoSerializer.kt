/*
 * Converts RetryIntervalDto to and from a structure holding two required Int elements, regular at
 * index 0 and aggressive at index 1. Each element owns one bit in the seen mask, 1 for regular and
 * 2 for aggressive. This lets deserialize accept the keys in any order and still detect an absent
 * one once the structure ends. serialize writes both elements in index order.
 */
package settings.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object RetryIntervalDtoSerializer :
    GeneratedSerializer<RetryIntervalDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.android.settings.internal.model.RetryIntervalDto",
            this,
            2,
        ).also {
            it.addElement("regular", isOptional = false)
            it.addElement("aggressive", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): RetryIntervalDto {
        val dec = decoder.beginStructure(descriptor)
        // Zero is only a placeholder; a missing element is caught by the mask check and is never
        // returned as 0.
        var regular = 0
        var aggressive = 0
        // Bit mask of the elements that were read
        var seen = 0
        if (dec.decodeSequentially()) {
            regular = dec.decodeIntElement(descriptor, 0)
            aggressive = dec.decodeIntElement(descriptor, 1)
            // The sequential path reads both elements, so both bits are set at once: 1 or 2 is 3.
            seen = 3
        } else {
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        regular = dec.decodeIntElement(descriptor, 0)
                        // OR keeps the bits set by earlier elements, so the order in which the
                        // keys arrive does not matter.
                        seen = seen or 1
                    }
                    1 -> {
                        aggressive = dec.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only regular gives seen = 1, and 1 and 3 is 1, not 3, so this
        // throws; with both keys seen is 3 and decoding proceeds.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return RetryIntervalDto(regular = regular, aggressive = aggressive)
    }

    override fun serialize(
        encoder: Encoder,
        value: RetryIntervalDto,
    ) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.regular)
        enc.encodeIntElement(descriptor, 1, value.aggressive)
        enc.endStructure(descriptor)
    }
}
