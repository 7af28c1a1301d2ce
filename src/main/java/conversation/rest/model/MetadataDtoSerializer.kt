/*
 * Serializer for MetadataDto, which has one required map field. serialize and deserialize both
 * take the map serializer from MetadataDto.childSerializers, so the map is handled the same way in
 * both directions. deserialize reads the element in sequence or by index lookup, and fails when
 * the metadata key is absent.
 */
package conversation.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object MetadataDtoSerializer : GeneratedSerializer<MetadataDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.MetadataDto",
        this, 1
    ).apply {
        // The element is non-optional, so an absent key throws, while an empty map decodes
        // normally.
        addElement("metadata", false)
    }

    override fun serialize(encoder: Encoder, value: MetadataDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(
            descriptor, 0,
            MetadataDto.childSerializers[0].value, value.metadata
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MetadataDto {
        val compositeInput = decoder.beginStructure(descriptor)
        return run {
            var metadata: Map<String, @JvmSuppressWildcards String>? = null
            var bitMask0 = 0
            var readField = true
            var input: Int
            if (compositeInput.decodeSequentially()) {
                // Sequential mode reads index 0 directly, and the previous value is null because
                // nothing has been read yet.
                metadata = compositeInput.decodeSerializableElement(
                    descriptor, 0,
                    MetadataDto.childSerializers[0].value,
                    null
                )
                bitMask0 = 0x1
            } else {
                while (readField) {
                    input = compositeInput.decodeElementIndex(descriptor)
                    when (input) {
                        0 -> {
                            // Passes the map read so far as the previous value, so a repeated
                            // metadata key reaches the map serializer together with the earlier
                            // map.
                            metadata = compositeInput.decodeSerializableElement(
                                descriptor, 0,
                                MetadataDto.childSerializers[0].value,
                                metadata
                            )
                            // With a single field, assigning 0x1 has the same effect as OR-ing it
                            // in.
                            bitMask0 = 0x1
                        }

                        -1 -> readField = false
                        else -> throw UnknownFieldException(input)
                    }
                }
            }
            // A mask still at 0 means the key never appeared. For example, input {} throws here.
            if ((bitMask0 and 0x1) != 0x1) {
                throwMissingFieldException(bitMask0, 0x1, descriptor)
            }
            // The !! is reached only when bit 0x1 is set, which happens only after metadata is
            // assigned.
            MetadataDto(
                metadata = metadata!!
            )
        }.also {
            compositeInput.endStructure(descriptor)
        }
    }

    /**
     * Returns the same lazily created instance that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MetadataDto.childSerializers[0].value
        )
}
