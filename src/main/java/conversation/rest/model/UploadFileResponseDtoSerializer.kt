/*
 * Serializer for UploadFileResponse, which carries a single required messageId string at element
 * index 0. serialize writes that one string inside a structure. deserialize reads it either
 * directly or through an index loop, then rejects any input in which it never appeared.
 */
package conversation.rest.model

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
object UploadFileResponseDtoSerializer : GeneratedSerializer<UploadFileResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto", this, 1)
            .apply {
                addElement("messageId", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer())

    override fun serialize(encoder: Encoder, value: UploadFileResponse) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.messageId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): UploadFileResponse =
        decoder.beginStructure(descriptor).run {
            var messageId: String? = null
            // Bit mask of the elements that were read
            var seen = 0

            // In sequential mode the only element is read straight away, and the mask is set to 1.
            if (decodeSequentially()) {
                messageId = decodeStringElement(descriptor, 0)
                seen = 1
            } else {
                while (true) {
                    // The loop ends at DECODE_DONE, and any index other than 0 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // Assigning 1 instead of or-ing has the same effect, since bit 1 is
                            // the only bit in use. A repeated messageId overwrites the earlier
                            // value.
                            messageId = decodeStringElement(descriptor, 0)
                            seen = 1
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            // An empty object leaves seen at 0, and 0 and 1 is 0, so the missing-field exception
            // reports messageId.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }

            // messageId!! cannot throw once the mask check has passed.
            UploadFileResponse(
                messageId = messageId!!,
            )
        }
}
