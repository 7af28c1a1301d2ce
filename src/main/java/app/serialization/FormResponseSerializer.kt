/*
 * Converts FormResponse to and from a two-element structure through the kotlinx.serialization
 * encoder and decoder API: a string quotedMessageId at index 0 and a list of FormField at index 1.
 * The descriptor fixes the element names and indices, and serialize, deserialize and
 * childSerializers all depend on that same index order. The list serializer comes from
 * FormResponse.childSerializers[1] through its value property. Deserialize records which elements
 * were read in a bit mask and passes it to the FormResponse constructor together with the decoded
 * values.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FormResponseSerializer : GeneratedSerializer<FormResponse> {
    /**
     * The element count 2 given here must equal the number of addElement calls below. The element
     * names are the keys that formats such as JSON read and write.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "formResponse", this, 2
    ).also {
        it.addElement("quotedMessageId")
        it.addElement("fields")
    }

    override fun serialize(encoder: Encoder, value: FormResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.quotedMessageId)
            // The cast is needed because childSerializers holds serializers of unknown type. Index
            // 1 must be the same slot that the descriptor names fields.
            encodeSerializableElement(descriptor, 1, FormResponse.childSerializers[1].value as SerializationStrategy<List<FormField>>, value.fields)
        }
    }

    override fun deserialize(decoder: Decoder): FormResponse {
        var quotedMessageId: String? = null
        var fields: List<FormField>? = null
        // Bit n is set once element n has been read
        var bitMask = 0
        decoder.decodeStructure(descriptor) {
            // A sequential decoder delivers every element in descriptor order, so both are read
            // directly. The mask is then set to 3 (binary 11) to mark both elements.
            if (decodeSequentially()) {
                quotedMessageId = decodeStringElement(descriptor, 0)
                fields = decodeSerializableElement(descriptor, 1, FormResponse.childSerializers[1].value as DeserializationStrategy<List<FormField>>, null)
                bitMask = 3
            } else {
                // Otherwise elements may arrive in any order or be absent, so indices are read
                // until DECODE_DONE.
                loop@while (true) {

                    val elementIndex = decodeElementIndex(descriptor)
                    when (elementIndex) {
                        0 -> {
                            quotedMessageId = decodeStringElement(descriptor, 0)
                            bitMask = bitMask or 0x00000001
                        }
                        1 -> {
                            // The current fields value is passed as the previous value, so a
                            // repeated key is decoded with the earlier list available.
                            fields = decodeSerializableElement(descriptor, 1, FormResponse.childSerializers[1].value as DeserializationStrategy<List<FormField>>, fields)
                            bitMask = bitMask or 2
                        }
                        // Any other index raises SerializationException, so keys outside indices 0
                        // and 1 stop decoding.
                        CompositeDecoder.DECODE_DONE -> break@loop

                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
        }
        // A missing key leaves its variable null and its bit clear. For example, input with only
        // quotedMessageId gives mask 1 and null fields.
        return FormResponse(quotedMessageId, bitMask, fields)
    }

    /**
     * The order must match the descriptor indices: the String serializer for element 0 and the
     * list serializer for element 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), FormResponse.childSerializers[1].value)
}
