/*
 * Serializer for AttachmentResponseDto, which wraps a single optional attachment list under the
 * key "article_attachments". Both directions fetch the list serializer from the companion's lazy
 * childSerializers array. The descriptor built at the bottom fixes element index 0, which every
 * read and write uses. Decoding records in a bit mask whether the key appeared, so absent input
 * yields a null list.
 */
package app.brands

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AttachmentResponseDtoSerializer : GeneratedSerializer<AttachmentResponseDto> {
    override fun serialize(encoder: Encoder, value: AttachmentResponseDto) {
        val serialDesc: SerialDescriptor = serialDescriptor;
        val output: CompositeEncoder = encoder.beginStructure(serialDesc);
        val serializers = AttachmentResponseDto.childSerializers;

        // The list is written when it is non-null, or when the format asks for defaults to be
        // encoded. Otherwise a null list is omitted, matching its optional descriptor entry.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.articleAttachments != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0].value, value.articleAttachments)
        }

        output.endStructure(serialDesc);
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer is wrapped with nullable because the property itself is nullable.
        return arrayOf<KSerializer<*>>(AttachmentResponseDto.childSerializers[0].value.nullable)
    }

    override fun deserialize(decoder: Decoder): AttachmentResponseDto {
        var isElementRead: Boolean;
        val serialDesc: SerialDescriptor = serialDescriptor;
        val composite: CompositeDecoder = decoder.beginStructure(serialDesc);
        val serializers = AttachmentResponseDto.childSerializers;
        var cumulativeReadings: Int = 0;
        var articleAttachments: List<AttachmentDto>? = null;

        // decodeSequentially is true only for formats that guarantee every element arrives in
        // declaration order, so element 0 is read directly without an index loop.
        if (composite.decodeSequentially()) {
            articleAttachments = composite.decodeNullableSerializableElement(serialDesc, 0, serializers[0].value);
            cumulativeReadings = 1;
        } else {
            isElementRead = true;
            while (isElementRead) {
                // An index of -1 means no elements remain and ends the loop. Any index other than
                // 0 is rejected with SerializationException.
                val index = composite.decodeElementIndex(serialDesc);
                when (index) {
                    -1 -> isElementRead = false;
                    0 -> {
                        // The earlier value is passed in, so a repeated key is decoded with the
                        // previously read list available.
                        articleAttachments = composite.decodeNullableSerializableElement(serialDesc, 0, serializers[0].value, articleAttachments);
                        cumulativeReadings = cumulativeReadings or 1;
                    }
                    else -> throw SerializationException("An unknown field for index $index");
                }
            }
        }

        composite.endStructure(serialDesc);
        // Bit 1 set means element 0 was read. If the key never appeared, null is passed, which
        // equals the property default.
        return AttachmentResponseDto(if ((cumulativeReadings and 1) == 0) null else articleAttachments);
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * The element is marked optional, so input lacking "article_attachments" decodes without a
     * missing-field error.
     */
    private val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto") {
        element("article_attachments", AttachmentResponseDto.childSerializers[0].value.nullable.descriptor, isOptional = true)
    }
}
