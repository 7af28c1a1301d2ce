/*
 * Serializes an UnsupportedMessage as a structure under the name "unsupported" that holds a single
 * optional string id. Decoding leaves id null when it is absent and then uses the no-argument
 * constructor. Encoding writes the id only when the condition in serialize holds, and that
 * condition is checked again on every call.
 */
package app.serialization

import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UnsupportedSerializer : GeneratedSerializer<UnsupportedMessage> {
    /**
     * Marking id as optional lets input leave it out without a MissingFieldException, because
     * deserialize handles the null case itself.
     */
    override val descriptor = buildClassSerialDescriptor("unsupported") {
        element<String>("id", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): UnsupportedMessage =
        decoder.decodeStructure(descriptor) {
            var id: String? = null
            // Sequential formats supply the id directly at index 0.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // Any other index raises UnknownFieldException, and a repeated id keeps
                        // the last value read.
                        0 -> id = decodeStringElement(descriptor, 0)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // When no id was decoded, UnsupportedMessage's own default constructor supplies the id
            // instead of the decoder.
            id?.let { UnsupportedMessage(it) } ?: UnsupportedMessage()
        }

    /**
     * Only the id element is written. No other state of UnsupportedMessage is part of the encoded
     * form.
     */
    override fun serialize(encoder: Encoder, value: UnsupportedMessage) =
        encoder.encodeStructure(descriptor) {
            // The default id is a fresh random UUID, so the id is practically always written
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != UUID.randomUUID()
                    .toString()
            ) {
                encodeStringElement(descriptor, 0, value.id)
            }
        }
}
