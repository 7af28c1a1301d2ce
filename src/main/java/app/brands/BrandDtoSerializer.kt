/*
 * Serializer for BrandDto, whose four elements (id, channel_id, subdomain, host_mapping) are all
 * required. serialize writes them in descriptor order. deserialize reads them either sequentially
 * or by index, setting one bit per element in a four-bit mask. It then throws
 * MissingFieldException naming every absent key before it builds the DTO. The descriptor at the
 * bottom defines indices 0 to 3, which both directions and the mask bits depend on.
 */
package app.brands

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object BrandDtoSerializer : GeneratedSerializer<BrandDto> {
    override fun serialize(encoder: Encoder, value: BrandDto) {
        val serialDesc: SerialDescriptor = serialDescriptor;
        val composite = encoder.beginStructure(serialDesc);

        // Every element is always written, since none is optional and none has a default value.
        composite.encodeLongElement(serialDesc, 0, value.id);
        composite.encodeStringElement(serialDesc, 1, value.channelId);
        composite.encodeStringElement(serialDesc, 2, value.subdomain);
        composite.encodeStringElement(serialDesc, 3, value.hostMapping);

        composite.endStructure(serialDesc);
    }

    /**
     * The order must match the descriptor indices. No nullable wrappers are used because every
     * property is non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): BrandDto {
        var isElementRead: Boolean;
        val serialDesc: SerialDescriptor = serialDescriptor;
        val composite: CompositeDecoder = decoder.beginStructure(serialDesc);

        // Bit n set means element n was read: 1 is id, 2 is channel_id, 4 is subdomain, 8 is
        // host_mapping.
        var cumulativeReadings: Int;
        var channelId: String? = null;
        var subdomain: String? = null;
        var hostMapping: String? = null;
        // The mask, not this initial 0, decides whether id was actually present in the input.
        var id: Long = 0L;

        if (composite.decodeSequentially()) {
            id = composite.decodeLongElement(serialDesc, 0);
            channelId = composite.decodeStringElement(serialDesc, 1);
            subdomain = composite.decodeStringElement(serialDesc, 2);
            hostMapping = composite.decodeStringElement(serialDesc, 3);
            // 15 sets all four bits, because sequential decoding reads every element.
            cumulativeReadings = 15;
        } else {
            cumulativeReadings = 0;
            isElementRead = true;
            while (isElementRead) {
                // An index of -1 means no elements remain. Indices 0 to 3 each set their own bit,
                // and anything else throws.
                val index = composite.decodeElementIndex(serialDesc);
                when (index) {
                    -1 -> isElementRead = false;
                    0 -> {
                        id = composite.decodeLongElement(serialDesc, 0);
                        cumulativeReadings = cumulativeReadings or 1;
                    }
                    1 -> {
                        channelId = composite.decodeStringElement(serialDesc, 1);
                        cumulativeReadings = cumulativeReadings or 2;
                    }
                    2 -> {
                        subdomain = composite.decodeStringElement(serialDesc, 2);
                        cumulativeReadings = cumulativeReadings or 4;
                    }
                    3 -> {
                        hostMapping = composite.decodeStringElement(serialDesc, 3);
                        cumulativeReadings = cumulativeReadings or 8;
                    }
                    else -> throw SerializationException("An unknown field for index $index");
                }
            }
        }

        composite.endStructure(serialDesc);

        // All four elements are required; report the ones that were not read
        if ((cumulativeReadings and 15) != 15) {
            // Example: if only id and subdomain arrived, the mask is 5, so missingBits is 15 and
            // not 5, which is 10. That is bits 1 and 3.
            val missingBits = 15 and cumulativeReadings.inv()
            val missingFields = ArrayList<String>()
            // Each set bit is mapped to its descriptor name. For missingBits 10 this collects
            // channel_id and host_mapping.
            for (elementIndex in 0 until serialDesc.elementsCount) {
                if (((missingBits shr elementIndex) and 1) != 0) {
                    missingFields.add(serialDesc.getElementName(elementIndex))
                }
            }
            throw MissingFieldException(missingFields, serialDesc.serialName)
        }
        // These non-null assertions cannot fail here, because the mask check proved all three
        // strings were assigned.
        return BrandDto(id, channelId!!, subdomain!!, hostMapping!!);
    }

    override val descriptor: SerialDescriptor
        get() {
            return serialDescriptor
        }

    /**
     * Serial names use snake_case keys. Each element is declared non-optional, so decoders treat
     * an absent key as an error.
     */
    private val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.guidekit.android.internal.rest.model.BrandDto") {
        element<Long>("id", isOptional = false)
        element<String>("channel_id", isOptional = false)
        element<String>("subdomain", isOptional = false)
        element<String>("host_mapping", isOptional = false)
    }
}
