/*
 * Converts ActivityDataDto to and from a structure with one required string element, "type", at
 * index 0. deserialize reads that element either directly when the format decodes sequentially, or
 * inside a loop driven by decodeElementIndex, and records that it arrived in bit 0 of a mask.
 * After the structure is closed, a clear bit raises a missing-field error; serialize writes the
 * element back at the same index.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ActivityDataDtoSerializer : GeneratedSerializer<ActivityDataDto> {
    /**
     * The false flag marks "type" as not optional, which ties this descriptor to the presence
     * check in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.internal.rest.model.ActivityDataDto",
            this,
            1
        ).apply {
            addElement("type", false)
        }

    /**
     * One serializer per element in index order; index 0 is a non-null String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ActivityDataDto {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var type: String? = null
        // In sequential mode the format supplies elements in declaration order, so index 0 is read
        // directly and marked present without looping.
        if (composite.decodeSequentially()) {
            type = composite.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            var reading = true
            while (reading) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // The loop stops only on DECODE_DONE; any index other than 0 throws instead of
                    // being skipped.
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        type = composite.decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // Called before the presence check, so the structure is closed even when the check then
        // throws.
        composite.endStructure(descriptor)
        // type is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Example: an empty object leaves seen = 0, and 0 and 1 = 0, so the check above throws;
        // any input that set bit 0 also assigned type.
        return ActivityDataDto(type!!)
    }

    override fun serialize(encoder: Encoder, value: ActivityDataDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
        }
    }
}
