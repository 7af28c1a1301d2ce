/*
 * Converts MessageListResponseDto to and from a structure of a message list and two nullable
 * booleans. The list serializer comes lazily from index 0 of the companion's serializers array,
 * used the same way by childSerializers, deserialize and serialize. Decoding records each element
 * it sees in a mask and fails unless all three were present. So an explicit null is accepted for
 * hasPrevious or hasNext, but an absent key is not.
 */
package conversation.rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [MessageListResponseDto].
 *
 * This implementation adds handling for decoding null value for boolean fields in the payload.
 */
internal object MessageListResponseDtoSerializer : GeneratedSerializer<MessageListResponseDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageListResponseDto", this, 3).apply {
            addElement("messages", false)
            addElement("hasPrevious", false)
            addElement("hasNext", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both booleans use the nullable wrapper so a null in the payload decodes instead of
        // failing. Reading value here creates the lazy list serializer if needed.
        return arrayOf(MessageListResponseDto.serializers[0]!!.value, BooleanSerializer.nullable, BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MessageListResponseDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var messages: List<MessageDto>? = null
        var hasPrevious: Boolean? = null
        var hasNext: Boolean? = null
        // A mask of the elements seen: messages 1, hasPrevious 2, hasNext 4. All three together
        // give 7.
        var seen = 0
        var index: Int
        var decoding: Boolean = true
        if (dec.decodeSequentially()) {
            messages = dec.decodeSerializableElement(descriptor, 0, MessageListResponseDto.serializers[0]!!.value, null)
            hasPrevious = dec.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, hasPrevious)
            hasNext = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, hasNext)
            // Sequential mode reads every element, so the mask is set to 7 directly.
            seen = 7
        } else {
            // Reads elements by index until -1. Each branch sets its bit, so a key that is present
            // with the value null still counts as seen.
            while (decoding) {
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        messages = dec.decodeSerializableElement(descriptor, 0, MessageListResponseDto.serializers[0]!!.value, messages)
                        seen = seen or 1
                    }
                    1 -> {
                        hasPrevious = dec.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, hasPrevious)
                        seen = seen or 2
                    }
                    2 -> {
                        hasNext = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, hasNext)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // All three elements are required, including the nullable ones.
        if ((seen and 7) != 7) {
            // Missing elements are found by comparing seen with 7. For example, messages and
            // hasNext alone give 1 or 4 = 5, so hasPrevious is named as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // messages!! holds because bit 1 being set means the list element was decoded.
        return MessageListResponseDto(messages = messages!!, hasPrevious = hasPrevious, hasNext = hasNext)
    }

    override fun serialize(encoder: Encoder, value: MessageListResponseDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, MessageListResponseDto.serializers[0]!!.value, value.messages)
        // Nulls are written explicitly rather than skipped, so the output always carries both keys
        // the decoder requires.
        enc.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.hasPrevious)
        enc.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.hasNext)
        enc.endStructure(descriptor)
    }
}
