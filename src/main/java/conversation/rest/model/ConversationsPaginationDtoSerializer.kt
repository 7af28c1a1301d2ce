/*
 * Converts a ConversationsPaginationDto to and from any kotlinx.serialization format through one
 * optional boolean element, "hasMore", at index 0. deserialize reads that element either in
 * declared order or through an index loop, then builds the DTO. serialize writes it only when it
 * is true or when the format asks for defaults.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ConversationsPaginationDtoSerializer : GeneratedSerializer<ConversationsPaginationDto> {

    /**
     * Element index 0 is hasMore, and both directions rely on that index; the serial name used by
     * formats is this string, not the Kotlin package.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto") {
            element<Boolean>("hasMore", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): ConversationsPaginationDto {
        val composite = decoder.beginStructure(descriptor)
        // An absent "hasMore" falls back to false
        var hasMore = false
        // In sequential mode the format supplies elements in declared order, so element 0 is read
        // directly without an index lookup.
        if (composite.decodeSequentially()) {
            hasMore = composite.decodeBooleanElement(descriptor, 0)
        } else {
            // Otherwise indices come in stream order until DECODE_DONE; a repeated hasMore
            // overwrites the earlier value, and any index other than 0 throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> hasMore = composite.decodeBooleanElement(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return ConversationsPaginationDto(hasMore)
    }

    override fun serialize(encoder: Encoder, value: ConversationsPaginationDto) {
        val composite = encoder.beginStructure(descriptor)
        // The default (false) is only written when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.hasMore) {
            composite.encodeBooleanElement(descriptor, 0, value.hasMore)
        }
        composite.endStructure(descriptor)
    }
}
