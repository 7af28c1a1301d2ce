/*
 * Serializer for SendMessageRequestDto with two required elements: author at index 0 and message
 * at index 1, handled by AuthorSerializer and MessageSerializer. serialize writes both in index
 * order. deserialize reads them either sequentially or by index, tracks which ones it saw in a
 * two-bit mask, and throws a missing-field exception unless both bits are set.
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
internal object SendMessageRequestDtoSerializer : GeneratedSerializer<SendMessageRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto", this, 2)
            .apply {
                addElement("author", false)
                addElement("message", false)
            }

    /**
     * The order must match the descriptor: AuthorSerializer for index 0 and MessageSerializer for
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(AuthorSerializer, MessageSerializer)

    override fun serialize(
        encoder: Encoder,
        value: SendMessageRequestDto,
    ) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, AuthorSerializer, value.author)
            encodeSerializableElement(descriptor, 1, MessageSerializer, value.message)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SendMessageRequestDto =
        decoder.beginStructure(descriptor).run {
            var author: Author? = null
            var message: MessageContent? = null
            // Bit mask of the elements that were read
            var seen = 0
            // In sequential mode both elements are read in order, and the mask is set to 3 (binary
            // 11) directly.
            if (decodeSequentially()) {
                author = decodeSerializableElement(descriptor, 0, AuthorSerializer)
                message = decodeSerializableElement(descriptor, 1, MessageSerializer)
                seen = 3
            } else {
                while (true) {
                    // An index of -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index
                    // other than 0 or 1 throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The previously decoded author is handed to the nested serializer if
                            // the key appears more than once, and bit 1 marks author as read.
                            author = decodeSerializableElement(descriptor, 0, AuthorSerializer, author)
                            seen = seen or 1
                        }

                        // Bit 2 marks message as read, and the same previous-value handling
                        // applies as for author.
                        1 -> {
                            message = decodeSerializableElement(descriptor, 1, MessageSerializer, message)
                            seen = seen or 2
                        }

                        -1 -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)

            // For example, input containing only author gives seen = 1. Since 1 and 3 is 1, not 3,
            // the exception reports message as missing.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Both !! assertions hold because the mask check above ensures both values were set.
            SendMessageRequestDto(
                author = author!!,
                message = message!!,
            )
        }
}
